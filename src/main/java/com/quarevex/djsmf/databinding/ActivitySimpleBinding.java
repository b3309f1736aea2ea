/*
 * Types the bindings for the simple layout, passing the base arguments through with no views and
 * no variables.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Typed views of layout activity_simple. The layout has no views that code reads.
 */
public abstract class ActivitySimpleBinding extends ViewDataBinding {

    protected ActivitySimpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
