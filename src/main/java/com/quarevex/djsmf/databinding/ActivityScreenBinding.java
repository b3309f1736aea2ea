/*
 * Holds typed references to five views of the screen layout and a nullable base view model. The
 * views are three text views, an image and a frame. A subclass finds the views and passes them in,
 * and they stay fixed. The model field is written only by the subclass setter and read back by the
 * getter, and it is null until set.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * Typed views of layout activity_screen.
 */
public abstract class ActivityScreenBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvLun;

    @NonNull
    public final ImageView ivSettings;

    @NonNull
    public final FrameLayout flAd;

    @Nullable
    protected BaseViewModel mBaseViewModel;

    /**
     * Parameters are stored by position, so a subclass must pass the views in this order.
     */
    protected ActivityScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTime
        , TextView tvDay
        , TextView tvLun
        , ImageView ivSettings
        , FrameLayout flAd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTime = tvTime;
        this.tvDay = tvDay;
        this.tvLun = tvLun;
        this.ivSettings = ivSettings;
        this.flAd = flAd;
    }

    public abstract void setBaseViewModel(@Nullable BaseViewModel baseViewModel);

    @Nullable
    public BaseViewModel getBaseViewModel() {
        return mBaseViewModel;
    }
}
