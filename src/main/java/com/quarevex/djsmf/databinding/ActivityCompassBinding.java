/*
 * Abstract binding for the compass screen. It holds six views in final fields set only by the
 * constructor: the compass image, two buttons, latitude and longitude texts and an ad container. A
 * nullable BaseViewModel slot is filled by the subclass setter.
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
 * Typed views of layout activity_compass.
 */
public abstract class ActivityCompassBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCompass;

    @NonNull
    public final TextView btn1;

    @NonNull
    public final TextView tvLat;

    @NonNull
    public final TextView tvLon;

    @NonNull
    public final TextView btn2;

    @NonNull
    public final FrameLayout adContainer;

    @Nullable
    protected BaseViewModel mBaseViewModel;

    /**
     * The subclass passes slots 1 to 6 in this order. btn1, tvLat, tvLon and btn2 are all
     * TextViews, so swapping two of them here would go unnoticed.
     */
    protected ActivityCompassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCompass
        , TextView btn1
        , TextView tvLat
        , TextView tvLon
        , TextView btn2
        , FrameLayout adContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCompass = ivCompass;
        this.btn1 = btn1;
        this.tvLat = tvLat;
        this.tvLon = tvLon;
        this.btn2 = btn2;
        this.adContainer = adContainer;
    }

    public abstract void setBaseViewModel(@Nullable BaseViewModel baseViewModel);

    @Nullable
    public BaseViewModel getBaseViewModel() {
        return mBaseViewModel;
    }
}
