/*
 * Wraps the RingCategory list in one object so it is stored as a whole.
 */
package com.evravan.mfctyy.bean;

import java.util.List;

/**
 * Stored wrapper of the ring categories.
 */
public class AudioRingData {
    public List<RingCategory> list;
}
