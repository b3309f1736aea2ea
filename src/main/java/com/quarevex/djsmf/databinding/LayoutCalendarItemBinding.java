/*
 * Base type for the binding of one calendar list entry. It holds five TextViews for shift, salary,
 * work hours, income and remark, which the concrete subclass finds and passes to the constructor
 * in that order. It also keeps a BaseViewModel that the subclass's setter fills; the getter
 * returns it as is, and it is null until set.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * Typed views of layout layout_calendar_item.
 */
public abstract class LayoutCalendarItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvShift;

    @NonNull
    public final TextView tvSalary;

    @NonNull
    public final TextView tvWorkHours;

    @NonNull
    public final TextView tvIncome;

    @NonNull
    public final TextView tvRemark;

    @Nullable
    protected BaseViewModel mBaseViewModel;

    protected LayoutCalendarItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvShift
        , TextView tvSalary
        , TextView tvWorkHours
        , TextView tvIncome
        , TextView tvRemark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // All five are TextViews, so a swapped argument order compiles and runs but puts text in
        // the wrong view.
        this.tvShift = tvShift;
        this.tvSalary = tvSalary;
        this.tvWorkHours = tvWorkHours;
        this.tvIncome = tvIncome;
        this.tvRemark = tvRemark;
    }

    public abstract void setBaseViewModel(@Nullable BaseViewModel baseViewModel);

    @Nullable
    public BaseViewModel getBaseViewModel() {
        return mBaseViewModel;
    }
}
