/*
 * Abstract binding base for a dialog. It keeps two TextViews and the ConstraintLayout root as
 * public final fields, plus a static DEFAULT_VALUE set to 0 in the static initializer.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class DialogAdBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View view
        , TextView textFirst
        , TextView textSecond
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView imageView
        , TextView textView
     
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        // Storing the root here lets the subclass call rootLayout.setTag right after super
        // returns.
        this.rootLayout = rootLayout;
    }
}
