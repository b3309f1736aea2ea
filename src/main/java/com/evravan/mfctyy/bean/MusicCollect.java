/*
 * A named playlist with its tracks and a collected flag. name and type have only getters,
 * collected has a setter, and getMusicList returns the list itself, not a copy.
 */
package com.evravan.mfctyy.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A collected playlist; type 1..5 picks its icon.
 */
public class MusicCollect {
    private String name;
    private int type;
    private boolean collected;
    /**
     * Starts empty, so a fresh object never returns a null list.
     */
    private List<MusicBean> musicList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public List<MusicBean> getMusicList() {
        return musicList;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    @Override
    public String toString() {
        // Prints the track count, not the tracks themselves.
        return "MusicCollect{name='" + name + "', type=" + type + ", collected=" + collected
                + ", musicList=" + musicList.size() + "}";
    }
}
