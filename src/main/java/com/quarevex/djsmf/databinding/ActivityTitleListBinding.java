/*
 * Abstract binding base for a list screen that holds a RecyclerView and a title bar as public
 * final fields. The concrete subclass finds both views and passes them in, along with the
 * component, root and field count that ViewDataBinding needs.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityTitleListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.dalnomex.tools.widgets.TitleBar titleBar;

    public ActivityTitleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.dalnomex.tools.widgets.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
