/*
 * Concrete binding that finds nine views by id and keeps the LinearLayout root. Construction maps
 * the tree into a 10-slot array, passes the nine views up to the base class in slot order and
 * marks the binding pending. executeBindings only clears that mark, because no expression reads
 * the BaseViewModel. The views are therefore driven entirely by code that holds this binding, not
 * by binding expressions.
 */
package com.quarevex.djsmf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quarevex.djsmf.BR;
import com.quarevex.djsmf.R;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * Binding for a LinearLayout root with 9 children located by id.
 */
public class ActivityLoginPhoneBindingImpl extends ActivityLoginPhoneBinding {

    /**
     * Every bit starts set until the constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Maps each view id to its slot. For example, R.id.get_code_button goes to slot 4, so
     * bindings[4] becomes getCodeButton. Slot 0 is always the root.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.back_button, 1);
        viewsWithIds.put(R.id.phone_value, 2);
        viewsWithIds.put(R.id.verify_value, 3);
        viewsWithIds.put(R.id.get_code_button, 4);
        viewsWithIds.put(R.id.agree_check, 5);
        viewsWithIds.put(R.id.privacy_policy, 6);
        viewsWithIds.put(R.id.user_agreement, 7);
        viewsWithIds.put(R.id.login_button, 8);
        viewsWithIds.put(R.id.wx_login_button, 9);
    }

    public ActivityLoginPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: the root plus the nine id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private ActivityLoginPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts and argument order must agree with viewsWithIds and the base constructor.
        // Swapping two slots would pass the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The marker tag is cleared once the root is captured, and setRootTag then links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs last, so the first pending bind happens only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
            dirtyFlags = 0x2L;
        }
        // This schedules executePendingBindings instead of running it here.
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
        // Only the baseViewModel id is accepted. Every other id returns false.
        if (BR.baseViewModel == variableId) {
            setBaseViewModel((BaseViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBaseViewModel(@Nullable BaseViewModel baseViewModel) {
        // This stores the reference without flagging a rebind, since no view is bound to it.
        this.mBaseViewModel = baseViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on the model, so a rebind only clears the pending mark.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable is watched and false requests no rebind.
        return false;
    }
}
