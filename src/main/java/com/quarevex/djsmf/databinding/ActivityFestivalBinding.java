/*
 * Abstract binding that exposes a single FrameLayout, flAd, and a BaseViewModel slot whose setter
 * the subclass implements. flAd is final and assigned only in the constructor.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * Typed views of layout activity_festival.
 */
public abstract class ActivityFestivalBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flAd;

    @Nullable
    protected BaseViewModel mBaseViewModel;

    /**
     * The subclass passes flAd from slot 1 of its bindings array.
     */
    protected ActivityFestivalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flAd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAd = flAd;
    }

    /**
     * The implementation only stores the value and does not rebind.
     */
    public abstract void setBaseViewModel(@Nullable BaseViewModel baseViewModel);

    @Nullable
    public BaseViewModel getBaseViewModel() {
        return mBaseViewModel;
    }
}
