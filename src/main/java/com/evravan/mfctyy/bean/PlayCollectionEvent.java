package com.evravan.mfctyy.bean;

/**
 * Event: a collected playlist was played.
 */
public class PlayCollectionEvent {
}
