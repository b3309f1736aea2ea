/*
 * Holds the three views of a music row, two texts for name and author and a play image, as final
 * fields that the subclass constructor fills once; the root view itself stays with
 * ViewDataBinding.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed views of layout dialog_ring_music_item.
 */
public abstract class DialogRingMusicItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvMusicName;

    @NonNull
    public final TextView tvMusicAuthor;

    @NonNull
    public final ImageView ivPlay;

    protected DialogRingMusicItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvMusicName
        , TextView tvMusicAuthor
        , ImageView ivPlay
    ) {
        // The base class must be built first, so the views are stored only after it has the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMusicName = tvMusicName;
        this.tvMusicAuthor = tvMusicAuthor;
        this.ivPlay = ivPlay;
    }
}
