/*
 * Holds typed references to the salary screen's back image, save text and list, plus a nullable
 * salary view model. A subclass finds the three views and passes them in by position. The model
 * field is written by the subclass setter and returned as is by the getter, null until set.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quarevex.djsmf.ui.worktime1.SetSalaryViewModel;

/**
 * Typed views of layout activity_set_salary.
 */
public abstract class ActivitySetSalaryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final RecyclerView rvList;

    @Nullable
    protected SetSalaryViewModel mSetSalaryViewModel;

    /**
     * The views are stored in parameter order, which the subclass must match when passing its
     * mapped slots.
     */
    protected ActivitySetSalaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , TextView tvSave
        , RecyclerView rvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvSave = tvSave;
        this.rvList = rvList;
    }

    public abstract void setSetSalaryViewModel(@Nullable SetSalaryViewModel setSalaryViewModel);

    @Nullable
    public SetSalaryViewModel getSetSalaryViewModel() {
        return mSetSalaryViewModel;
    }
}
