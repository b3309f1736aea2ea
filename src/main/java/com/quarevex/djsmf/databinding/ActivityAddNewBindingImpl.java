/*
 * Concrete binding for the add-new layout. A static table sends each of thirteen view ids to a
 * slot. The public constructor has mapBindings collect those views plus the root into a 14-slot
 * array, and the private constructor casts the slots and hands them up. After tagging the root
 * with this binding it schedules one pass, which only clears the dirty bits because there are no
 * binding expressions.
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
import com.dalnomex.tools.widgets.TitleBar;
import com.quarevex.djsmf.BR;
import com.quarevex.djsmf.R;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * Binding for a LinearLayout root with 13 children located by id.
 */
public class ActivityAddNewBindingImpl extends ActivityAddNewBinding {

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 0x2, and
     * executeBindings resets it to 0, always under this object's lock.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Slot numbers here must agree with the casts below: the view with id btn_del lands in slot 13
     * and is cast to TextView. A mismatch shows up as a ClassCastException or as the wrong view in
     * a field.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_bar, 1);
        viewsWithIds.put(R.id.ed_things, 2);
        viewsWithIds.put(R.id.ed_goal, 3);
        viewsWithIds.put(R.id.tv_goalresult, 4);
        viewsWithIds.put(R.id.btn_more, 5);
        viewsWithIds.put(R.id.tv_restart1, 6);
        viewsWithIds.put(R.id.tv_restart2, 7);
        viewsWithIds.put(R.id.tv_restart3, 8);
        viewsWithIds.put(R.id.tv_restart4, 9);
        viewsWithIds.put(R.id.tv_restart5, 10);
        viewsWithIds.put(R.id.iv_top, 11);
        viewsWithIds.put(R.id.btn_save, 12);
        viewsWithIds.put(R.id.btn_del, 13);
    }

    public ActivityAddNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root in slot 0 plus the 13 ids; the null argument means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private ActivityAddNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TitleBar) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the marker tag data binding put on the root view; setRootTag then records this
        // binding on it.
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.baseViewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.baseViewModel == variableId) {
            setBaseViewModel((BaseViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBaseViewModel(@Nullable BaseViewModel baseViewModel) {
        // A plain store; nothing is marked dirty, so no pass follows.
        this.mBaseViewModel = baseViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change can arrive
        // here.
        return false;
    }
}
