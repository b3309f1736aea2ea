/*
 * Holds typed references to the stopwatch screen: a frame, five text buttons, a RecyclerView for
 * laps with a header row, a title bar and the time display. A subclass locates these views and
 * passes them in by position. They are stored in final fields, so the binding always points at the
 * same views. Unlike the model-based bindings, this class has no variable and no setter, so code
 * works with the views directly.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnomex.tools.widgets.TitleBar;

/**
 * Typed views of layout activity_stopwatch: the running time, the five buttons and the laps.
 */
public abstract class ActivityStopwatchBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView viewPause;
    @NonNull
    public final TextView viewReset;
    @NonNull
    public final TextView viewSave;
    @NonNull
    public final TextView viewStart;
    @NonNull
    public final TextView viewRecord;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout lapHeader;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView textTime;

    /**
     * The subclass fills these parameters positionally from mapped slots.
     */
    protected ActivityStopwatchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , TextView viewPause
        , TextView viewReset
        , TextView viewSave
        , TextView viewStart
        , TextView viewRecord
        , RecyclerView recyclerView
        , LinearLayout lapHeader
        , TitleBar titleBar
        , TextView textTime
    ) {
        // The base class is set up before any view is stored. The assignments then follow the
        // parameter order, and a subclass must supply the views in that same order.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.viewPause = viewPause;
        this.viewReset = viewReset;
        this.viewSave = viewSave;
        this.viewStart = viewStart;
        this.viewRecord = viewRecord;
        this.recyclerView = recyclerView;
        this.lapHeader = lapHeader;
        this.titleBar = titleBar;
        this.textTime = textTime;
    }
}
