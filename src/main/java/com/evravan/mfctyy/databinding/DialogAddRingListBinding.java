/*
 * Declares one final, non-null field for each view with an id in dialog_add_ring_list, and
 * inflates that layout through DataBindingUtil. The fields are filled once by the constructor,
 * which the generated DialogAddRingListBindingImpl calls with the views it found. Each field
 * therefore refers to a view of the tree inflated with it. There are no binding variables, so code
 * works with the fields directly.
 */
package com.evravan.mfctyy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evravan.mfctyy.R;

/**
 * Typed views of layout dialog_add_ring_list.
 */
public abstract class DialogAddRingListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llStepOne;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final LinearLayout llStepTwo;

    @NonNull
    public final RelativeLayout rlCover;

    @NonNull
    public final ImageView imgCover;

    @NonNull
    public final RelativeLayout rlUpdateName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final RelativeLayout rlUpdateDesc;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvCancel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * DialogAddRingListBindingImpl passes 0.
     */
    protected DialogAddRingListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llStepOne
        , EditText etContent
        , TextView tvCount
        , TextView tvSure
        , LinearLayout llStepTwo
        , RelativeLayout rlCover
        , ImageView imgCover
        , RelativeLayout rlUpdateName
        , TextView tvName
        , RelativeLayout rlUpdateDesc
        , TextView tvDesc
        , TextView tvComplete
        , TextView tvCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llStepOne = llStepOne;
        this.etContent = etContent;
        this.tvCount = tvCount;
        this.tvSure = tvSure;
        this.llStepTwo = llStepTwo;
        this.rlCover = rlCover;
        this.imgCover = imgCover;
        this.rlUpdateName = rlUpdateName;
        this.tvName = tvName;
        this.rlUpdateDesc = rlUpdateDesc;
        this.tvDesc = tvDesc;
        this.tvComplete = tvComplete;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static DialogAddRingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root's layout params from the XML
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddRingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil checks the root tag and builds the binding through the registered
        // mappers, so the view must come from this exact layout.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_add_ring_list, root, attachToRoot);
    }
}
