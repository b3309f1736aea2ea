/*
 * mapBindings fills an eight-slot array: the root LinearLayout at 0 and the seven views located
 * through viewsWithIds at 1 to 7, which go to the superclass in slot order. The constructor then
 * tags the root with this binding and marks it dirty; invalidateAll sets the flags and schedules a
 * rebind, executeBindings only clears them and hasPendingBindings reads them under this object's
 * lock, so a rebind changes no view.
 */
package com.quarevex.djsmf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quarevex.djsmf.BR;
import com.quarevex.djsmf.R;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * Binding for a LinearLayout root with 7 children located by id.
 */
public class Fragment2BindingImpl extends Fragment2Binding {

    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slot numbers must match the casts in the private constructor: ll3 is slot 1 and
        // ad_container is slot 7, which is why slot 7 is cast to FrameLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll3, 1);
        viewsWithIds.put(R.id.ll2, 2);
        viewsWithIds.put(R.id.ll1, 3);
        viewsWithIds.put(R.id.ll_sw, 4);
        viewsWithIds.put(R.id.ll_tool, 5);
        viewsWithIds.put(R.id.ll_ed, 6);
        viewsWithIds.put(R.id.ad_container, 7);
    }

    public Fragment2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root slot plus the seven id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private Fragment2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (FrameLayout) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag records this binding on the root view so
        // it can be found from it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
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
        if (BR.baseViewModel == variableId) {
            // A value that is not a BaseViewModel fails this cast; other ids return false.
            setBaseViewModel((BaseViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBaseViewModel(@Nullable BaseViewModel baseViewModel) {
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
