/*
 * Maps the fragment's text and RecyclerView out of the LinearLayout root by id and stores them in
 * the typed parent. The one layout variable, songListViewModel, is accepted through setVariable
 * and stored, but executeBindings reads nothing, so each pass only clears the dirty flag.
 */
package com.evravan.mfctyy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evravan.mfctyy.BR;
import com.evravan.mfctyy.R;
import com.evravan.mfctyy.ui.songs.SongListViewModel;

/**
 * Binding for a LinearLayout root with 2 children located by id.
 */
public class FragmentSongListBindingImpl extends FragmentSongListBinding {

    /**
     * Is -1 until construction; invalidateAll leaves 0x2, and executeBindings sets 0.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so tv_createRingList is slot 1 and rv_mine_ringlist slot 2, matching
        // the parent's parameter order.
        viewsWithIds.put(R.id.tv_createRingList, 1);
        viewsWithIds.put(R.id.rv_mine_ringlist, 2);
    }

    public FragmentSongListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private FragmentSongListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces whatever bits were set with 0x2 alone, so a pending pass is reported until
            // executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.songListViewModel is handled; any other id returns false, so the caller knows
        // the variable was not taken. A value of another type fails the cast with
        // ClassCastException.
        if (BR.songListViewModel == variableId) {
            setSongListViewModel((SongListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSongListViewModel(@Nullable SongListViewModel songListViewModel) {
        // Stores the model without setting a dirty bit or calling requestRebind, so assigning it
        // schedules no binding pass.
        this.mSongListViewModel = songListViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
