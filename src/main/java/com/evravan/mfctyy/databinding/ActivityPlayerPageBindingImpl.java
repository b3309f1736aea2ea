/*
 * Concrete binding for the player page layout. A static table assigns each view id a slot in the
 * array that mapBindings fills, and the constructor casts those slots into the parent's view
 * fields. A long of dirty flags records whether a binding pass is pending. No view attribute is
 * bound from the view model: executeBindings only clears the flags, and setting the view model
 * only stores the reference.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evravan.mfctyy.BR;
import com.evravan.mfctyy.R;

public class ActivityPlayerPageBindingImpl extends ActivityPlayerPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot index. Ids use slots 1 to 17, and slot 0 is the
        // root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_author, 2);
        sViewsWithIds.put(R.id.img_cdBg, 3);
        sViewsWithIds.put(R.id.img_cover, 4);
        sViewsWithIds.put(R.id.img_read, 5);
        sViewsWithIds.put(R.id.cl_control, 6);
        sViewsWithIds.put(R.id.img_play, 7);
        sViewsWithIds.put(R.id.img_front, 8);
        sViewsWithIds.put(R.id.img_loop, 9);
        sViewsWithIds.put(R.id.img_next, 10);
        sViewsWithIds.put(R.id.img_menu, 11);
        sViewsWithIds.put(R.id.tv_currentTime, 12);
        sViewsWithIds.put(R.id.tv_totalTime, 13);
        sViewsWithIds.put(R.id.seekBar, 14);
        sViewsWithIds.put(R.id.img_knock, 15);
        sViewsWithIds.put(R.id.img_collect, 16);
        sViewsWithIds.put(R.id.tv_setRing, 17);
    }

    public ActivityPlayerPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, the root plus 17 views with ids. It must grow if views with ids
        // are added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. Each cast must read the slot its id was given above, for
        // example imgLoop from slot 9 and seekBar from slot 14.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the root content layout's tag, since the root is slot 0 and not in the id table.
        this.clContent.setTag(null);
        // Links this binding to the root view so the binding can be found again from the view.
        setRootTag(root);
        // Marks the binding dirty so that a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind, and it replaces any flags already set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the playMusicActivityViewModel BR id is accepted. Any other id returns false so the
        // caller knows this layout has no such variable.
        if (BR.playMusicActivityViewModel == variableId) {
            setPlayMusicActivityViewModel((com.evravan.mfctyy.ui.play.PlayMusicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayMusicActivityViewModel(@Nullable com.evravan.mfctyy.ui.play.PlayMusicViewModel PlayMusicActivityViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so no view
        // changes when this is called.
        this.mPlayMusicActivityViewModel = PlayMusicActivityViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered, so it always returns
        // false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a pass just clears the flags and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, until invalidateAll in the constructor narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
