/*
 * Carries one progress reading as two final ints, so a posted event cannot change after it is
 * sent. Example: progress 30000 of duration 120000 is a quarter of the track.
 */
package com.evravan.mfctyy.bean;

/**
 * Event: playback position, both values in milliseconds.
 */
public class UpdateMusicTime {
    private final int progress;
    private final int duration;

    public UpdateMusicTime(int progress, int duration) {
        this.progress = progress;
        this.duration = duration;
    }

    public int getProgress() {
        return progress;
    }

    public int getDuration() {
        return duration;
    }
}
