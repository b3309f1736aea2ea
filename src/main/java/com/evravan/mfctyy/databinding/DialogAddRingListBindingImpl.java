/*
 * Builds the dialog_add_ring_list binding. mapBindings walks the inflated tree once and collects
 * the root and every view with an id into an array, which the superclass constructor receives.
 * With no variables or observed fields, the dirty-flag cycle only queues one empty pass after
 * construction.
 */
package com.evravan.mfctyy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evravan.mfctyy.R;

/**
 * Binding for a LinearLayout root with 13 children located by id.
 */
public class DialogAddRingListBindingImpl extends DialogAddRingListBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to one bit.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array; slot 0 is kept for the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_step_one, 1);
        viewsWithIds.put(R.id.et_content, 2);
        viewsWithIds.put(R.id.tv_count, 3);
        viewsWithIds.put(R.id.tv_sure, 4);
        viewsWithIds.put(R.id.ll_step_two, 5);
        viewsWithIds.put(R.id.rl_cover, 6);
        viewsWithIds.put(R.id.img_cover, 7);
        viewsWithIds.put(R.id.rl_update_name, 8);
        viewsWithIds.put(R.id.tv_name, 9);
        viewsWithIds.put(R.id.rl_update_desc, 10);
        viewsWithIds.put(R.id.tv_desc, 11);
        viewsWithIds.put(R.id.tv_complete, 12);
        viewsWithIds.put(R.id.tv_cancel, 13);
    }

    public DialogAddRingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the 13 views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private DialogAddRingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the layout declares, so a view of another type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag from the root once it has identified the layout.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since there is nothing to write into the views.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
