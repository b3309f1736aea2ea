package com.evravan.mfctyy.bean;

/**
 * Event: the saved ring lists changed.
 */
public class EB_UpdateRingListDetails {
}
