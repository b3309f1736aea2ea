package com.evravan.mfctyy.bean;

/**
 * Event: go on with the next permission that setting a ringtone needs.
 */
public class SetRing {
}
