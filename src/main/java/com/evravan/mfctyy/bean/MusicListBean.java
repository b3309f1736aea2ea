/*
 * One page of tracks and whether it is the last; both fields are read-only here.
 */
package com.evravan.mfctyy.bean;

import java.util.List;

/**
 * One page of getMusic.
 */
public class MusicListBean {
    private List<MusicBean> list;
    private boolean isLastPage;

    public List<MusicBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }
}
