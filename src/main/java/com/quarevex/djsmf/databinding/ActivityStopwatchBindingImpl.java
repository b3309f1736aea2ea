/*
 * Binds the stopwatch screen: a LinearLayout root plus ten child views located by id. The static
 * viewsWithIds table gives each id a slot, and mapBindings fills an eleven-slot array from the
 * inflated views. The private constructor passes those slots, cast to their view types, to the
 * superclass constructor, then tags the root and schedules a first rebind. After that,
 * invalidateAll, hasPendingBindings and executeBindings coordinate only through dirtyFlags, under
 * the instance lock.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hhjz.adlib.R;
import com.quarevex.djsmf.BR;
import com.svkj.basemvvm.base.BaseViewModel;
import com.dalnomex.tools.widgets.TitleBar;

public class ActivityStopwatchBindingImpl extends ActivityStopwatchBinding {

    public long dirtyFlags = -1;

    @NonNull
        public final LinearLayout rootLayout;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers are indexes into the bindings array. Slot 0 is kept for the root, so ids
        // start at 1, and the size passed to mapBindings must be one more than the highest slot:
        // 10 + 1 = 11.
        viewsWithIds.put(R.id.title_bar, 1);
        viewsWithIds.put(R.id.text_time, 2);
        viewsWithIds.put(R.id.recyclerView, 3);
        viewsWithIds.put(R.id.view_record, 4);
        viewsWithIds.put(R.id.lap_header, 5);
        viewsWithIds.put(R.id.view_pause, 6);
        viewsWithIds.put(R.id.view_save, 7);
        viewsWithIds.put(R.id.view_reset, 8);
        viewsWithIds.put(R.id.view_start, 9);
        viewsWithIds.put(R.id.frameLayout, 10);
    }
    @SuppressWarnings("unchecked")
    public ActivityStopwatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private ActivityStopwatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // R.id.view_pause was put at slot 6, so bindings[6] is the second argument. Changing the
        // table means checking every index and cast here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[5]
            , (TitleBar) bindings[1]
            , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is non-zero, so hasPendingBindings reports true from here until
                // executeBindings resets the flags to 0.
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
