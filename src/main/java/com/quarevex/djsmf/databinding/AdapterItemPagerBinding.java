/*
 * Abstract binding base for a pager item, holding an AppCompat image view and text view as public
 * final fields that the subclass fills from its mapped views.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class AdapterItemPagerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;

    public AdapterItemPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
