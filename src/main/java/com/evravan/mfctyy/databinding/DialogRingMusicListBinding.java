/*
 * Holds the two views of the music list dialog, a close image and a RecyclerView, as final fields
 * that the subclass constructor fills once.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed views of layout dialog_ring_music_list.
 */
public abstract class DialogRingMusicListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvList;

    protected DialogRingMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose
        , RecyclerView rvList
    ) {
        // The base class has to be built before the views can be stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rvList = rvList;
    }
}
