/*
 * Abstract binding for the add-record screen. Eleven views, among them a TagFlowLayout, a
 * RecyclerView and a TimeWheelLayout from outside libraries, arrive as constructor arguments and
 * are kept in final fields. The model slot is typed AddRecordViewModel rather than BaseViewModel,
 * so only that type or null can be attached.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.quarevex.djsmf.ui.worktime1.AddRecordViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Typed views of layout activity_add_record.
 */
public abstract class ActivityAddRecordBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView salaryButton;

    @NonNull
    public final TextView salaryText;

    @NonNull
    public final TagFlowLayout salaryTags;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TimeWheelLayout timeWheel;

    @NonNull
    public final EditText remarkEdit;

    @NonNull
    public final TextView deleteButton;

    @NonNull
    public final TextView saveButton;

    /**
     * Null until a model is set; getAddRecordViewModel returns whatever was stored last.
     */
    @Nullable
    protected AddRecordViewModel mAddRecordViewModel;

    /**
     * The subclass fills each argument from slots 1 to 11 in this order. contentLayout is a second
     * LinearLayout, separate from the root that the subclass keeps.
     */
    protected ActivityAddRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , TextView dateText
        , TextView salaryButton
        , TextView salaryText
        , TagFlowLayout salaryTags
        , LinearLayout contentLayout
        , RecyclerView rvList
        , TimeWheelLayout timeWheel
        , EditText remarkEdit
        , TextView deleteButton
        , TextView saveButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.dateText = dateText;
        this.salaryButton = salaryButton;
        this.salaryText = salaryText;
        this.salaryTags = salaryTags;
        this.contentLayout = contentLayout;
        this.rvList = rvList;
        this.timeWheel = timeWheel;
        this.remarkEdit = remarkEdit;
        this.deleteButton = deleteButton;
        this.saveButton = saveButton;
    }

    /**
     * Implemented by the subclass, which stores the value in mAddRecordViewModel.
     */
    public abstract void setAddRecordViewModel(@Nullable AddRecordViewModel addRecordViewModel);

    @Nullable
    public AddRecordViewModel getAddRecordViewModel() {
        return mAddRecordViewModel;
    }
}
