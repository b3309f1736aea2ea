/*
 * Binds one calendar list entry. mapBindings walks the item's tree once into a six-slot array: the
 * root LinearLayout at 0 and five TextViews found by id at 1 to 5. The private constructor then
 * hands the TextViews to the superclass in slot order. dirtyFlags alone tracks rebinds:
 * invalidateAll sets it and schedules a pass, executeBindings clears it without writing any view,
 * and hasPendingBindings reports whether it is non-zero.
 */
package com.quarevex.djsmf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quarevex.djsmf.BR;
import com.quarevex.djsmf.R;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * Binding for a LinearLayout root with 5 children located by id.
 */
public class LayoutCalendarItemBindingImpl extends LayoutCalendarItemBinding {

    /**
     * Starts at -1, with all bits set, so a fresh binding reports pending work.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 5 follow the order in which the superclass constructor takes its TextViews,
        // because the casts below pass them positionally; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_shift, 1);
        viewsWithIds.put(R.id.tv_salary, 2);
        viewsWithIds.put(R.id.tv_work_hours, 3);
        viewsWithIds.put(R.id.tv_income, 4);
        viewsWithIds.put(R.id.tv_remark, 5);
    }

    public LayoutCalendarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private LayoutCalendarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings, which reads tags while walking, is done.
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for other ids; a value that is not a BaseViewModel fails the cast.
        if (BR.baseViewModel == variableId) {
            setBaseViewModel((BaseViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBaseViewModel(@Nullable BaseViewModel baseViewModel) {
        // Only keeps the reference, with no rebind requested.
        this.mBaseViewModel = baseViewModel;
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
