/*
 * Base type for the home layout binding. It keeps the RecyclerView that the concrete subclass
 * finds and passes to the constructor, and it holds a home view model that only the subclass's
 * setter fills. The getter returns that model unchanged, so it is null until a model has been set.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quarevex.djsmf.ui.home.HomeViewModel;

/**
 * Typed views of layout fragment_home.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rv;

    @Nullable
    protected HomeViewModel mHomeViewModel;

    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }

    public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

    @Nullable
    public HomeViewModel getHomeViewModel() {
        return mHomeViewModel;
    }
}
