/*
 * Wraps a MusicBean list in one object so it is stored as a whole.
 */
package com.evravan.mfctyy.bean;

import java.util.List;

/**
 * Stored wrapper of a track list (play queue, favourites).
 */
public class AudioHistoryData {
    public List<MusicBean> list;
}
