/*
 * Holds one music track's data as a serializable bean that is filled through setters: audio URL,
 * id, liked flag, play count, description, image, title, a numeric type, creator and duration. The
 * play count and the duration are kept as text, so a caller that needs numbers must parse them and
 * handle null or non-numeric values itself. toString writes all ten fields on one line.
 */
package com.evravan.mfctyy.bean;

import java.io.Serializable;

public class MusicBean implements Serializable {
    /**
     * Not set by any constructor, so it is null until setAudioUrl is called.
     */
    private String audioUrl;
    /**id**/
    private String id;
    /**是否喜欢**/
    private  boolean isLike;
    /**listenCount 播放量**/
    private String listenCount;
    /**muDesc 音乐描述**/
    private String muDesc;
    /**muImg 音乐图片**/
    private String muImg;
    /**muTitle 名称**/
    private String muTitle;
    /**
     * An int, so it reads 0 when it has not been set.
     */
    private int muType;
    /**创作者**/
    private String signer;
    /**持续时间**/
    private String duration;

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getListenCount() {
        return listenCount;
    }

    public String getMuDesc() {
        return muDesc;
    }

    public String getMuImg() {
        return muImg;
    }

    public String getMuTitle() {
        return muTitle;
    }

    public int getMuType() {
        return muType;
    }

    public String getSigner() {
        return signer;
    }

    /**
     * The boolean pair is named isLike()/setLike(boolean), not getIsLike/setIsLike.
     */
    public boolean isLike() {
        return isLike;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Writes the isLike field, since the parameter is named like.
     */
    public void setLike(boolean like) {
        isLike = like;
    }

    public void setListenCount(String listenCount) {
        this.listenCount = listenCount;
    }

    public void setMuDesc(String muDesc) {
        this.muDesc = muDesc;
    }

    public void setMuImg(String muImg) {
        this.muImg = muImg;
    }

    public void setMuTitle(String muTitle) {
        this.muTitle = muTitle;
    }

    public void setMuType(int muType) {
        this.muType = muType;
    }

    public void setSigner(String signer) {
        this.signer = signer;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the int and boolean fields are not. A
        // null field prints as null, for example muTitle='null'.
        return "MusicBean{" +
                "audioUrl='" + audioUrl + '\'' +
                ", id='" + id + '\'' +
                ", isLike=" + isLike +
                ", listenCount='" + listenCount + '\'' +
                ", muDesc='" + muDesc + '\'' +
                ", muImg='" + muImg + '\'' +
                ", muTitle='" + muTitle + '\'' +
                ", muType=" + muType +
                ", signer='" + signer + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }
}
