/*
 * Holds only a root view and a BaseViewModel slot. The subclass decides how setBaseViewModel
 * stores the model, and getBaseViewModel returns whatever was last stored, which is null before
 * any set.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * Typed views of layout activity_contact_us. The layout has no views that code reads.
 */
public abstract class ActivityContactUsBinding extends ViewDataBinding {

    @Nullable
    protected BaseViewModel mBaseViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of watched
     * observables by it.
     */
    protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBaseViewModel(@Nullable BaseViewModel baseViewModel);

    @Nullable
    public BaseViewModel getBaseViewModel() {
        return mBaseViewModel;
    }
}
