/*
 * Binds the timer detail screen: a LinearLayout root and seven child views located through the
 * static id table. The public constructor has mapBindings fill an eight-slot array. The private
 * constructor hands the cast views to the superclass, tags the root and calls invalidateAll, which
 * sets dirtyFlags and requests a rebind. executeBindings later clears the flags under the same
 * lock.
 */
package com.quarevex.djsmf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hhjz.adlib.R;
import com.quarevex.djsmf.BR;
import com.svkj.basemvvm.base.BaseViewModel;
import com.dalnomex.tools.widgets.TitleBar;

public class ActivityTimerDetailBindingImpl extends ActivityTimerDetailBinding {

    public long dirtyFlags = -1;

    @NonNull
        public final LinearLayout rootLayout;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_bar, 1);
        // This id comes from a different R class than the imported one. A SparseIntArray keeps one
        // slot per key, so it must differ from every other id listed here, or it would overwrite
        // the earlier entry.
        viewsWithIds.put(com.evravan.mfctyy.R.id.tv, 2);
        viewsWithIds.put(R.id.text_time, 3);
        viewsWithIds.put(R.id.view_start, 4);
        viewsWithIds.put(R.id.view_reset, 5);
        viewsWithIds.put(R.id.view_delete, 6);
        viewsWithIds.put(R.id.frameLayout, 7);
    }
    @SuppressWarnings("unchecked")
    public ActivityTimerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private ActivityTimerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2], filled through the tv id, is the sixth argument, and the TextViews in slots
        // 6, 5 and 4 arrive in that descending order. Each cast must match the view the layout has
        // at that id, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TitleBar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        if (BR.baseViewModel == variableId) {
            BaseViewModel viewModel = (BaseViewModel) variable;
        }
        else {
            variableSet = false;
        }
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
