/*
 * Holds the four views of a search result row as final fields set once by the subclass
 * constructor: an image, name and author texts, and a play image.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed views of layout search_music_item.
 */
public abstract class SearchMusicItemBinding extends ViewDataBinding {

    /**
     * This field is an ImageView even though its name starts with tv; the subclass casts slot 1 to
     * ImageView.
     */
    @NonNull
    public final ImageView tvMusicImage;

    @NonNull
    public final TextView tvMusicName;

    @NonNull
    public final TextView tvMusicAuthor;

    @NonNull
    public final ImageView ivPlay;

    protected SearchMusicItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView tvMusicImage
        , TextView tvMusicName
        , TextView tvMusicAuthor
        , ImageView ivPlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMusicImage = tvMusicImage;
        this.tvMusicName = tvMusicName;
        this.tvMusicAuthor = tvMusicAuthor;
        this.ivPlay = ivPlay;
    }
}
