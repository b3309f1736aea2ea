/*
 * Binds the work-time settings screen: a LinearLayout root with an EditText and several TextViews
 * looked up by id. mapBindings fills eight slots from the static table, and the private
 * constructor casts them and hands them to the superclass. It then clears the root tag, registers
 * the binding on the root and requests a first rebind. dirtyFlags, read and written under the
 * instance lock, is the only state the remaining methods share.
 */
package com.quarevex.djsmf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hhjz.adlib.R;
import com.quarevex.djsmf.BR;
import com.svkj.basemvvm.base.BaseViewModel;
import com.dalnomex.tools.widgets.TitleBar;

public class ActivityWorkTimeSetBindingImpl extends ActivityWorkTimeSetBinding {

    public long dirtyFlags = -1;

    @NonNull
        public final LinearLayout rootLayout;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_bar, 1);
        viewsWithIds.put(R.id.edit_text, 2);
        viewsWithIds.put(R.id.text_first, 3);
        viewsWithIds.put(R.id.text_second, 4);
        viewsWithIds.put(R.id.text_third, 5);
        // R.id.text_save lands in slot 6 and reaches the superclass as its textView argument, so
        // code reading textView gets this view.
        viewsWithIds.put(R.id.text_save, 6);
        viewsWithIds.put(R.id.frameLayout, 7);
    }
    @SuppressWarnings("unchecked")
    public ActivityWorkTimeSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private ActivityWorkTimeSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass: slot 7 first, then slots 6, 2, 1, 3, 4 and 5. A
        // cast that disagrees with the view at that id throws ClassCastException while the binding
        // is built.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[7]
            , (TextView) bindings[6]
            , (EditText) bindings[2]
            , (TitleBar) bindings[1]
            , (TextView) bindings[3]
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
                // Any non-zero value marks pending work. 0x2 keeps hasPendingBindings true until
                // executeBindings writes 0.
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
        return false;
    }
}
