/*
 * Maps a pager item's views into a three-slot array, with the root at 0, img_back at 1 and
 * textView at 2. It passes slots 1 and 2 to the superclass as the image and text views.
 * setVariable returns true for every id without reading the argument, and the dirty-flag methods
 * share dirtyFlags under the instance lock.
 */
package com.quarevex.djsmf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evravan.mfctyy.R;

/**
 * Binding for a pager item with a ConstraintLayout root and two children. Its ids come from
 * com.evravan.mfctyy.R.
 */
public class AdapterItemPagerBindingImpl extends AdapterItemPagerBinding {

    /**
     * Starts at -1, so the binding is pending. invalidateAll narrows the value to 0x1, which is
     * still non-zero.
     */
    public long dirtyFlags = -1;

    @NonNull
        public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_back, 1);
        viewsWithIds.put(R.id.textView, 2);
    }
    @SuppressWarnings("unchecked")
    public AdapterItemPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private AdapterItemPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the root is tagged, so the requested rebind sees a complete binding.
        // executeBindings then resets dirtyFlags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The result is fixed at true, so callers see every variable id as accepted, including
            // ids this layout never names.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
