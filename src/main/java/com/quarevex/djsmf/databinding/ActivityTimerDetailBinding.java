/*
 * Holds typed references to the timer detail screen: a frame, delete, reset and start buttons, a
 * title bar, and text views for the timer's name and time. A subclass finds these views and passes
 * them by position into final fields. The class has no variable or setter, so callers read and
 * update the views directly.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalnomex.tools.widgets.TitleBar;

/**
 * Typed views of layout activity_timer_detail: the timer's name and remaining time and its three
 * buttons.
 */
public abstract class ActivityTimerDetailBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView viewDelete;
    @NonNull
    public final TextView viewReset;
    @NonNull
    public final TextView viewStart;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textTime;

    /**
     * The subclass fills these parameters positionally from mapped slots.
     */
    protected ActivityTimerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , TextView viewDelete
        , TextView viewReset
        , TextView viewStart
        , TitleBar titleBar
        , TextView textName
        , TextView textTime
    ) {
        // The base class is initialised first. The seven views are then stored in parameter order,
        // which a subclass must keep.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.viewDelete = viewDelete;
        this.viewReset = viewReset;
        this.viewStart = viewStart;
        this.titleBar = titleBar;
        this.textName = textName;
        this.textTime = textTime;
    }
}
