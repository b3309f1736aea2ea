/*
 * Wraps the MusicCollect list in one object so it is stored as a whole.
 */
package com.evravan.mfctyy.bean;

import java.util.List;

/**
 * Stored wrapper of the collected playlists.
 */
public class AudioCollectData {
    public List<MusicCollect> list;
}
