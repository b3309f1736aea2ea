/*
 * Exposes the tip dialog's title, content, cancel and confirm texts as final fields set once in
 * the constructor. Inflates dialog_tip through DataBindingUtil, whose result is cast to this type.
 */
package com.evravan.mfctyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evravan.mfctyy.R;

/**
 * Typed views of layout dialog_tip. The app's binding of the same layout extends this one, so
 * inflating it here gives the app's implementation.
 */
public abstract class DialogTipBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;

    protected DialogTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle
        , TextView tvContent
        , TextView tvCancel
        , TextView tvSure
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
    }

    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false: the caller places the returned root itself, for
        // example as dialog content, and the root's layout_ attributes are not applied because
        // there is no parent to read them.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_tip, null, false);
    }
}
