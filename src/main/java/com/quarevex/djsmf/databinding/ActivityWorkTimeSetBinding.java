/*
 * Abstract binding base for a work-time settings form. It stores a frame layout, an EditText for
 * input and four TextViews as public final fields, each set once from the views its subclass
 * passes in.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityWorkTimeSetBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.TextView textFirst;
    @NonNull
    public final android.widget.TextView textSecond;
    @NonNull
    public final android.widget.TextView textThird;

    /**
     * The textView parameter is whatever view the subclass passes second. The concrete class
     * passes the view mapped from the save id, so the parameter's name does not describe that
     * view's role.
     */
    public ActivityWorkTimeSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , android.widget.TextView textView
        , android.widget.EditText editText
        , com.dalnomex.tools.widgets.TitleBar titleBar
        , android.widget.TextView textFirst
        , android.widget.TextView textSecond
        , android.widget.TextView textThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.textView = textView;
        this.editText = editText;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
}
