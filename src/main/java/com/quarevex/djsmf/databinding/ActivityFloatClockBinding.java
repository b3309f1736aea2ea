/*
 * Abstract binding that exposes nine typed views: four ImageViews, three TextViews used for time,
 * date and two buttons, and a RecyclerView, plus a FloatClockViewModel slot. The subclass's setter
 * stores the model and its click handling reads it when a click arrives. getFloatClockViewModel
 * therefore returns the same object those clicks act on.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quarevex.djsmf.ui.clicker1.FloatClockViewModel;

/**
 * Typed views of layout activity_float_clock.
 */
public abstract class ActivityFloatClockBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClockBg;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final ImageView ivDateSwitch;

    @NonNull
    public final ImageView ivTimeSwitch;

    @NonNull
    public final TextView btnFormat;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView btnSettings;

    /**
     * This is null until setFloatClockViewModel is called, and while it is null, clicks routed
     * through the subclass do nothing.
     */
    @Nullable
    protected FloatClockViewModel mFloatClockViewModel;

    /**
     * The nine view arguments arrive in slot order 1 to 9. Each must be the matching view from the
     * subclass's bindings array, because the fields are final and assigned only here.
     */
    protected ActivityFloatClockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivClockBg
        , TextView tvTime
        , TextView tvDate
        , ImageView ivDateSwitch
        , ImageView ivTimeSwitch
        , TextView btnFormat
        , RecyclerView recyclerView
        , TextView btnSettings
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivClockBg = ivClockBg;
        this.tvTime = tvTime;
        this.tvDate = tvDate;
        this.ivDateSwitch = ivDateSwitch;
        this.ivTimeSwitch = ivTimeSwitch;
        this.btnFormat = btnFormat;
        this.recyclerView = recyclerView;
        this.btnSettings = btnSettings;
    }

    /**
     * The subclass only stores the model. No rebind follows because no binding expression reads
     * it.
     */
    public abstract void setFloatClockViewModel(@Nullable FloatClockViewModel floatClockViewModel);

    @Nullable
    public FloatClockViewModel getFloatClockViewModel() {
        return mFloatClockViewModel;
    }
}
