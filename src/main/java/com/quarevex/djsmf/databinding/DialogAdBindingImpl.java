/*
 * Binds the dialog layout. mapBindings fills six slots from the id table, with the
 * ConstraintLayout root at 0, and the private constructor passes all six to the superclass, root
 * included. Unlike the activity bindings, it declares no rootLayout of its own and uses the
 * inherited field once super has stored it. invalidateAll, hasPendingBindings and executeBindings
 * share dirtyFlags under the instance lock.
 */
package com.quarevex.djsmf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarevex.djsmf.R;

public class DialogAdBindingImpl extends DialogAdBinding {

    public long dirtyFlags = -1;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slot 1 is taken as a plain View.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view, 1);
        viewsWithIds.put(R.id.image_view, 2);
        viewsWithIds.put(R.id.text_time, 3);
        // The two dialog text ids sit at slots 4 and 5, which the constructor passes as textFirst
        // and textSecond.
        viewsWithIds.put(R.id.dialog_text_first, 4);
        viewsWithIds.put(R.id.dialog_text_second, 5);
    }
    @SuppressWarnings("unchecked")
    public DialogAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private DialogAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] goes in fourth as rootLayout. The superclass stores it, so the field is set
        // by the time the line after this call uses it.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is non-zero, so the binding stays pending until executeBindings clears it.
                dirtyFlags = 0x1L;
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
