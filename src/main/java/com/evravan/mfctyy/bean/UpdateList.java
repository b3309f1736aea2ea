package com.evravan.mfctyy.bean;

/**
 * Event: the play state or the current track changed.
 */
public class UpdateList {
}
