/*
 * Binds a layout whose only mapped view is its ConstraintLayout root. The public constructor maps
 * the hierarchy, and the private one keeps the root, registers the binding on it and requests a
 * first rebind. From then on, invalidateAll, hasPendingBindings and executeBindings work together
 * only through dirtyFlags, and each touches it inside synchronized(this).
 */
package com.quarevex.djsmf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarevex.djsmf.BR;
import com.svkj.basemvvm.base.BaseViewModel;

public class ActivitySimpleBindingImpl extends ActivitySimpleBinding {

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * replaces the value with 0x2.
     */
    public long dirtyFlags = -1;

    @NonNull
        public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @SuppressWarnings("unchecked")
    public ActivitySimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table mean mapBindings fills only index 0, which is the root itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private ActivitySimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Returns true only for BR.baseViewModel. Null passes the cast, and a value of any other
        // type throws ClassCastException.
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
