/*
 * Exposes six LinearLayouts and a FrameLayout as final fields, each set once from the constructor
 * argument in the same position, plus a nullable BaseViewModel variable whose getter is shared
 * here and whose setter a subclass must supply.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * Typed views of layout fragment_2.
 */
public abstract class Fragment2Binding extends ViewDataBinding {

    @NonNull
    public final LinearLayout ll3;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout llSw;

    @NonNull
    public final LinearLayout llTool;

    @NonNull
    public final LinearLayout llEd;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Null until the subclass setter stores a value; getBaseViewModel returns it unchanged.
     */
    @Nullable
    protected BaseViewModel mBaseViewModel;

    /**
     * Order matters: each argument lands in the field at the same position, so swapping two
     * LinearLayout arguments would still compile but bind the wrong views.
     */
    protected Fragment2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout ll3
        , LinearLayout ll2
        , LinearLayout ll1
        , LinearLayout llSw
        , LinearLayout llTool
        , LinearLayout llEd
        , FrameLayout adContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll3 = ll3;
        this.ll2 = ll2;
        this.ll1 = ll1;
        this.llSw = llSw;
        this.llTool = llTool;
        this.llEd = llEd;
        this.adContainer = adContainer;
    }

    public abstract void setBaseViewModel(@Nullable BaseViewModel baseViewModel);

    @Nullable
    public BaseViewModel getBaseViewModel() {
        return mBaseViewModel;
    }
}
