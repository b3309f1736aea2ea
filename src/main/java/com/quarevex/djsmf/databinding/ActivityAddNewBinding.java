/*
 * Abstract binding for the add-new screen. Thirteen view references, from the title bar through
 * the delete button, arrive as constructor arguments and are stored in final fields, so they never
 * change after construction. A nullable BaseViewModel slot is filled by the subclass's
 * setBaseViewModel and read through getBaseViewModel. The concrete subclass supplies every
 * argument by casting slots of its mapped bindings array.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalnomex.tools.widgets.TitleBar;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * Typed views of layout activity_add_new.
 */
public abstract class ActivityAddNewBinding extends ViewDataBinding {

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final EditText edThings;

    @NonNull
    public final TextView edGoal;

    @NonNull
    public final TextView tvGoalresult;

    @NonNull
    public final TextView btnMore;

    @NonNull
    public final TextView tvRestart1;

    @NonNull
    public final TextView tvRestart2;

    @NonNull
    public final TextView tvRestart3;

    @NonNull
    public final TextView tvRestart4;

    @NonNull
    public final TextView tvRestart5;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final TextView btnDel;

    /**
     * Null until a model is supplied.
     */
    @Nullable
    protected BaseViewModel mBaseViewModel;

    /**
     * The argument order is the contract with the subclass, which passes slots 1 to 13 in this
     * order. Swapping two same-typed parameters would swap the views without any error.
     */
    protected ActivityAddNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBar titleBar
        , EditText edThings
        , TextView edGoal
        , TextView tvGoalresult
        , TextView btnMore
        , TextView tvRestart1
        , TextView tvRestart2
        , TextView tvRestart3
        , TextView tvRestart4
        , TextView tvRestart5
        , ImageView ivTop
        , TextView btnSave
        , TextView btnDel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.edThings = edThings;
        this.edGoal = edGoal;
        this.tvGoalresult = tvGoalresult;
        this.btnMore = btnMore;
        this.tvRestart1 = tvRestart1;
        this.tvRestart2 = tvRestart2;
        this.tvRestart3 = tvRestart3;
        this.tvRestart4 = tvRestart4;
        this.tvRestart5 = tvRestart5;
        this.ivTop = ivTop;
        this.btnSave = btnSave;
        this.btnDel = btnDel;
    }

    /**
     * The subclass implements this by storing the value in mBaseViewModel.
     */
    public abstract void setBaseViewModel(@Nullable BaseViewModel baseViewModel);

    @Nullable
    public BaseViewModel getBaseViewModel() {
        return mBaseViewModel;
    }
}
