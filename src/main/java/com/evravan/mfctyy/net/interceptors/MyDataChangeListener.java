/*
 * Callbacks signalling that music lists, ring groups, collections or downloads changed; none
 * carries details.
 */
package com.evravan.mfctyy.net.interceptors;

public interface MyDataChangeListener {

    void onMusicListChanged();

    void onRingGroupChanged();

    void onCollectChanged();

    void onDownloadChanged();
}
