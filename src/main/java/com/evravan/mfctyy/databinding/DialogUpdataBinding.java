/*
 * Exposes the update dialog's title and content texts, an EditText for typed content, and cancel
 * and confirm texts as final fields. Inflates dialog_updata either detached or into a given
 * parent.
 */
package com.evravan.mfctyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evravan.mfctyy.R;

/**
 * Typed views of layout dialog_updata.
 */
public abstract class DialogUpdataBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final EditText tvContentEdit;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;

    protected DialogUpdataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle
        , TextView tvContent
        , EditText tvContentEdit
        , TextView tvCancel
        , TextView tvSure
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvContentEdit = tvContentEdit;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
    }

    @NonNull
    public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root's layout_ attributes are ignored
        // and the caller adds the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root, and the returned binding
        // still wraps the inflated layout rather than the parent.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_updata, root, attachToRoot);
    }
}
