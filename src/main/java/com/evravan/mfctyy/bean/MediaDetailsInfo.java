/*
 * Holds the display data for one media item, namely an image URL, a name, a category, a view count
 * and type and VIP flags, as a serializable bean. Values come in through one of the constructors
 * or the setters and go out through the getters. The cover image path is not read from its own
 * field: it is worked out from imgUrl on each call.
 */
package com.evravan.mfctyy.bean;

import java.io.Serializable;

/**
 * @description 音乐影视信息
 */
public class MediaDetailsInfo implements Serializable {

    private String id;
    private String type;
    private String isVip;
    private String imgUrl;
    private String coverImagePath;
    private String name;
    private String categoryName;
    private int views;
    /**
     * None of the constructors set this, so it stays 0 until setMediaType is called.
     */
    private int mediaType = 0;

    /**
     * Leaves id, type, isVip and coverImagePath null.
     */
    public MediaDetailsInfo(String imgUrl, String name, String categoryName, int views) {
        this.imgUrl = imgUrl;
        this.name = name;
        this.categoryName = categoryName;
        this.views = views;
    }

    public MediaDetailsInfo() {
    }

    public MediaDetailsInfo(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCoverImagePath() {
        // Appends a fixed query string to imgUrl, so an imgUrl of "a.mp4" gives
        // "a.mp4?x-oss-process=video/snapshot,t_1000,m_fast". A null imgUrl gives a string that
        // starts with "null".
        return imgUrl + "?x-oss-process=video/snapshot,t_1000,m_fast";
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsVip() {
        return isVip;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getViews() {
        return views;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViews(int views) {
        this.views = views;
    }
}
