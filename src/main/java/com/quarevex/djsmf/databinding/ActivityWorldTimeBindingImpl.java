/*
 * Binds the world-time screen: a LinearLayout root holding a title bar and a RecyclerView. Its id
 * table and three-slot mapping match the title-list binding, with slot 0 for the root, slot 1 for
 * the title bar and slot 2 for the list. The private constructor passes slots 2 and 1 to the
 * superclass, tags the root and calls invalidateAll so a rebind is requested.
 */
package com.quarevex.djsmf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hhjz.adlib.R;
import com.quarevex.djsmf.BR;
import com.svkj.basemvvm.base.BaseViewModel;
import com.dalnomex.tools.widgets.TitleBar;

public class ActivityWorldTimeBindingImpl extends ActivityWorldTimeBinding {

    public long dirtyFlags = -1;

    @NonNull
        public final LinearLayout rootLayout;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_bar, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
    }
    @SuppressWarnings("unchecked")
    public ActivityWorldTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover index 0 for the root plus the two ids in viewsWithIds. A smaller count
        // would leave no room for slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private ActivityWorldTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TitleBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.baseViewModel == variableId) {
            // Returns true only for BR.baseViewModel. Null passes the cast, and a value of another
            // type throws ClassCastException.
            BaseViewModel viewModel = (BaseViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells ViewDataBinding that no observed field change needs a rebind. With
        // a local field count of 0, nothing is observed anyway.
        return false;
    }
}
