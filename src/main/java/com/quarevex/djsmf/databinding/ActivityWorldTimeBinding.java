/*
 * Abstract binding base for the world-time list. It keeps the RecyclerView it receives as a public
 * final field and passes the binding component, root and field count to ViewDataBinding.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityWorldTimeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ActivityWorldTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.dalnomex.tools.widgets.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
