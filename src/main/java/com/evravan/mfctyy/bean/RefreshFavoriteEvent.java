package com.evravan.mfctyy.bean;

/**
 * Event: the favourite tracks changed.
 */
public class RefreshFavoriteEvent {
}
