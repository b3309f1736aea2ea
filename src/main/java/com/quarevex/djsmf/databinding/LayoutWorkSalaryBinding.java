/*
 * Base type for the work salary row binding. It holds the name and status TextViews and a switch
 * ImageView, which the concrete subclass finds and passes to the constructor in that order. It
 * also holds a BaseViewModel that the subclass's setter fills; the getter returns it unchanged,
 * and it is null until set.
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
 * Typed views of layout layout_work_salary.
 */
public abstract class LayoutWorkSalaryBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final ImageView ivSwitch;

    @Nullable
    protected BaseViewModel mBaseViewModel;

    protected LayoutWorkSalaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvName
        , TextView tvStatus
        , ImageView ivSwitch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        // The switch is typed as an ImageView, so code drives it as an image rather than as a
        // checkable widget.
        this.ivSwitch = ivSwitch;
    }

    public abstract void setBaseViewModel(@Nullable BaseViewModel baseViewModel);

    @Nullable
    public BaseViewModel getBaseViewModel() {
        return mBaseViewModel;
    }
}
