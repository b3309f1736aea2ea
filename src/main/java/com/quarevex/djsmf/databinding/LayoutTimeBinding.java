/*
 * Base type for the time layout binding. It holds the single time TextView passed up by the
 * concrete subclass, together with a BaseViewModel that the subclass's setter stores; the getter
 * returns that model, which is null before any set.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * Typed views of layout layout_time.
 */
public abstract class LayoutTimeBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTime;

    @Nullable
    protected BaseViewModel mBaseViewModel;

    protected LayoutTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTime = tvTime;
    }

    public abstract void setBaseViewModel(@Nullable BaseViewModel baseViewModel);

    @Nullable
    public BaseViewModel getBaseViewModel() {
        return mBaseViewModel;
    }
}
