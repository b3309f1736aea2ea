/*
 * Construction fills a one-slot array from the view tree, keeps slot 0 as rootLayout, records this
 * binding on the root and marks everything dirty. invalidateAll sets the flags and requests a
 * rebind, executeBindings just resets them, and hasPendingBindings reads them, each under this
 * object's lock; a rebind updates no view.
 */
package com.quarevex.djsmf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quarevex.djsmf.BR;
import com.quarevex.djsmf.R;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * Binding for a LinearLayout root with its root only.
 */
public class DialogWorkSalaryBindingImpl extends DialogWorkSalaryBinding {

    /**
     * Begins at -1, which is nonzero, so a rebind is pending from the start; invalidateAll sets a
     * nonzero value and executeBindings sets 0.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;


    public DialogWorkSalaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1 means only the root is captured, in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private DialogWorkSalaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's mapping tag; setRootTag then records this binding on the root view.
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
        // Other ids return false; a non-BaseViewModel value fails this cast.
        if (BR.baseViewModel == variableId) {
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
