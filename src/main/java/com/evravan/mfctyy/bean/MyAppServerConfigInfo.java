package com.evravan.mfctyy.bean;

/**
 * The server's switches for this app (getSystemConfig), kept under appConfigInfo.
 */
public class MyAppServerConfigInfo {
}
