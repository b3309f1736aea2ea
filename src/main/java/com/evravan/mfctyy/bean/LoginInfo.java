package com.evravan.mfctyy.bean;

/**
 * Answer of a sign-in; no field of it is read yet.
 */
public class LoginInfo {
}
