/*
 * A mutable record of a user's ring list and its tracks; every field has a getter and a setter.
 */
package com.evravan.mfctyy.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring list the user made. photoUrl is the path of its cover image, null for the default cover.
 */
public class RingListDetails {
    /**
     * A text id with no default, null until setId is called.
     */
    private String id;
    private String ringtoneName;
    private String description;
    private String photoUrl;
    /**
     * Starts empty, but setMusicBeanList can replace it with any list, null included.
     */
    private List<MusicBean> musicBeanList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRingtoneName() {
        return ringtoneName;
    }

    public void setRingtoneName(String ringtoneName) {
        this.ringtoneName = ringtoneName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public List<MusicBean> getMusicBeanList() {
        return musicBeanList;
    }

    public void setMusicBeanList(List<MusicBean> musicBeanList) {
        // Keeps the given list itself, so later changes the caller makes to that list show here.
        this.musicBeanList = musicBeanList;
    }

    @Override
    public String toString() {
        // Leaves out photoUrl and prints each track through its own toString.
        return "RingListDetails{id='" + id + "', ringtoneName='" + ringtoneName + "', description='"
                + description + "', musicBeanList=" + musicBeanList + "}";
    }
}
