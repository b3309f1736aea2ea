/*
 * Base type for the floating clock item binding. It holds the background ImageView and the time
 * and date TextViews, which the concrete subclass looks up and passes to the constructor in that
 * order. It also carries a BaseViewModel that the subclass's setter fills; the getter returns it
 * unchanged, and it is null until set.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * Typed views of layout layout_float_clock_item.
 */
public abstract class LayoutFloatClockItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvDate;

    @Nullable
    protected BaseViewModel mBaseViewModel;

    protected LayoutFloatClockItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBg
        , TextView tvTime
        , TextView tvDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        // tvTime and tvDate share a type, so their argument order is the only thing keeping them
        // apart.
        this.tvTime = tvTime;
        this.tvDate = tvDate;
    }

    public abstract void setBaseViewModel(@Nullable BaseViewModel baseViewModel);

    @Nullable
    public BaseViewModel getBaseViewModel() {
        return mBaseViewModel;
    }
}
