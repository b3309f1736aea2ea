/*
 * Abstract binding base for a work-time layout that exposes a FrameLayout and three TextViews as
 * public final fields, filled by its subclass through the constructor.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityWorkTimeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.TextView textPrimary;
    @NonNull
    public final android.widget.TextView textSecondary;
    @NonNull
    public final android.widget.TextView textTertiary;

    /**
     * Three parameters share the TextView type, so a caller that swaps them still compiles. The
     * order must match the subclass's super call argument by argument.
     */
    public ActivityWorkTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , com.quarevex.djsmf.widget.MyImageView imageView1
        , com.quarevex.djsmf.widget.MyImageView imageView2
        , android.widget.TextView textPrimary
        , com.dalnomex.tools.widgets.TitleBar titleBar
        , android.widget.TextView textSecondary
        , android.widget.TextView textTertiary
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
    }
}
