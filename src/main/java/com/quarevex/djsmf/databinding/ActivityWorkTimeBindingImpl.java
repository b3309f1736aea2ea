/*
 * Binds the work-time screen: a LinearLayout root with seven id-mapped children, including two
 * MyImageView instances. mapBindings fills eight slots from the static id table. The private
 * constructor casts the slots and passes them in the superclass's parameter order, then tags the
 * root and calls invalidateAll. The dirty-flag methods then track whether a rebind is pending,
 * sharing dirtyFlags under the instance lock.
 */
package com.quarevex.djsmf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hhjz.adlib.R;
import com.quarevex.djsmf.BR;
import com.quarevex.djsmf.widget.MyImageView;
import com.svkj.basemvvm.base.BaseViewModel;
import com.dalnomex.tools.widgets.TitleBar;

public class ActivityWorkTimeBindingImpl extends ActivityWorkTimeBinding {

    public long dirtyFlags = -1;

    @NonNull
        public final LinearLayout rootLayout;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_bar, 1);
        viewsWithIds.put(R.id.imageView1, 2);
        viewsWithIds.put(R.id.imageView2, 3);
        viewsWithIds.put(R.id.text_secondary, 4);
        viewsWithIds.put(R.id.text_tertiary, 5);
        viewsWithIds.put(R.id.text_primary, 6);
        // Slots run from 1 to 7, with 0 reserved for the root, which is why the constructor asks
        // mapBindings for 8 entries.
        viewsWithIds.put(R.id.frameLayout, 7);
    }
    @SuppressWarnings("unchecked")
    public ActivityWorkTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private ActivityWorkTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the table: R.id.text_primary is slot 6, so bindings[6] is the fourth
        // argument, textPrimary, while slots 4 and 5 become textSecondary and textTertiary.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[7]
            , (MyImageView) bindings[2]
            , (MyImageView) bindings[3]
            , (TextView) bindings[6]
            , (TitleBar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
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
            // Accepts only BR.baseViewModel and returns false for any other id. An argument of
            // another type fails the cast with ClassCastException.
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
            // Clearing the flags to 0 is all this binding does on a rebind. hasPendingBindings
            // then returns false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
