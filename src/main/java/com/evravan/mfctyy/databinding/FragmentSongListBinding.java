/*
 * Holds the song list fragment's create-list text and a RecyclerView as final fields. Also holds a
 * nullable SongListViewModel that only the subclass setter assigns and the getter hands back.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evravan.mfctyy.ui.songs.SongListViewModel;

/**
 * Typed views of layout fragment_song_list.
 */
public abstract class FragmentSongListBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCreateRingList;

    @NonNull
    public final RecyclerView rvMineRinglist;

    /**
     * Null until setSongListViewModel runs. No binding pass reads it, so it is only held for
     * getSongListViewModel.
     */
    @Nullable
    protected SongListViewModel mSongListViewModel;

    protected FragmentSongListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCreateRingList
        , RecyclerView rvMineRinglist
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCreateRingList = tvCreateRingList;
        this.rvMineRinglist = rvMineRinglist;
    }

    /**
     * setVariable routes the songListViewModel variable id here.
     */
    public abstract void setSongListViewModel(@Nullable SongListViewModel songListViewModel);

    @Nullable
    public SongListViewModel getSongListViewModel() {
        return mSongListViewModel;
    }
}
