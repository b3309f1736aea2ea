/*
 * Binds the salary settings layout. It finds a back image, a save text and a RecyclerView under a
 * LinearLayout root by id and keeps a salary view model. No view property reads that model, so the
 * pass only clears the dirty flags. The flags still follow the lock-and-clear steps, so
 * hasPendingBindings is accurate.
 */
package com.quarevex.djsmf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quarevex.djsmf.BR;
import com.quarevex.djsmf.R;
import com.quarevex.djsmf.ui.worktime1.SetSalaryViewModel;

/**
 * Binding for a LinearLayout root with 3 children located by id.
 */
public class ActivitySetSalaryBindingImpl extends ActivitySetSalaryBinding {

    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_back, 1);
        viewsWithIds.put(R.id.tv_save, 2);
        viewsWithIds.put(R.id.rv_list, 3);
    }

    public ActivitySetSalaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private ActivitySetSalaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
        );
        // Slot 0 is read as the root. Its tag is cleared, and this binding is then recorded on the
        // root view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Raises the full-rebind bit and schedules a pass. The bit stays set until executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces whatever was pending, and the next pass covers all of it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the salary view model id is taken. Any other id returns false, so the caller knows
        // the variable was ignored.
        if (BR.setSalaryViewModel == variableId) {
            setSetSalaryViewModel((SetSalaryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSetSalaryViewModel(@Nullable SetSalaryViewModel setSalaryViewModel) {
        // Stores the model without raising a bit or scheduling a rebind, and no view reads it.
        this.mSetSalaryViewModel = setSalaryViewModel;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, and no view changes.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
