/*
 * Abstract binding for a layout with a RecyclerView and an ImageView button, plus a BaseViewModel
 * slot whose storage the subclass defines. Both views are final and handed in by the subclass
 * constructor, so they are fixed once the binding is built.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * Typed views of layout activity_countdown_day.
 */
public abstract class ActivityCountdownDayBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView addButton;

    @Nullable
    protected BaseViewModel mBaseViewModel;

    /**
     * The view arguments are slots of the subclass's mapped bindings array, and they are stored
     * after super returns.
     */
    protected ActivityCountdownDayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , ImageView addButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.addButton = addButton;
    }

    /**
     * The subclass only stores the model and does not trigger a rebind.
     */
    public abstract void setBaseViewModel(@Nullable BaseViewModel baseViewModel);

    @Nullable
    public BaseViewModel getBaseViewModel() {
        return mBaseViewModel;
    }
}
