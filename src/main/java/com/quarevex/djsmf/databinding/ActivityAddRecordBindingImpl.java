/*
 * Concrete binding for the add-record layout. An id table routes eleven views to slots 1 to 11,
 * and mapBindings fills a 12-slot array with them and the root. The private constructor casts and
 * forwards them, then tags the root and schedules a pass. The only variable is addRecordViewModel,
 * and passes evaluate nothing; they just clear the dirty bits.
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
import androidx.recyclerview.widget.RecyclerView;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.quarevex.djsmf.BR;
import com.quarevex.djsmf.R;
import com.quarevex.djsmf.ui.worktime1.AddRecordViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binding for a LinearLayout root with 11 children located by id.
 */
public class ActivityAddRecordBindingImpl extends ActivityAddRecordBinding {

    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x2; executeBindings
     * clears it. Both changes happen under the lock.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * For example, content_layout goes to slot 6, which the constructor casts to LinearLayout for
     * contentLayout. Changing a number here without the matching cast breaks that link.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.back_button, 1);
        viewsWithIds.put(R.id.date_text, 2);
        viewsWithIds.put(R.id.salary_button, 3);
        viewsWithIds.put(R.id.salary_text, 4);
        viewsWithIds.put(R.id.salary_tags, 5);
        viewsWithIds.put(R.id.content_layout, 6);
        viewsWithIds.put(R.id.rv_list, 7);
        viewsWithIds.put(R.id.time_wheel, 8);
        viewsWithIds.put(R.id.remark_edit, 9);
        viewsWithIds.put(R.id.delete_button, 10);
        viewsWithIds.put(R.id.save_button, 11);
    }

    public ActivityAddRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, then the eleven ids. The null argument means no included
        // layouts are expected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private ActivityAddRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TagFlowLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (TimeWheelLayout) bindings[8]
            , (EditText) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes data binding's marker tag from the root; setRootTag then links this binding to
        // it.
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
        // Matches BR.addRecordViewModel (1) only. A baseViewModel id returns false, and an object
        // of the wrong type for id 1 fails at the cast.
        if (BR.addRecordViewModel == variableId) {
            setAddRecordViewModel((AddRecordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAddRecordViewModel(@Nullable AddRecordViewModel addRecordViewModel) {
        // Stores without marking anything dirty, so no rebind follows.
        this.mAddRecordViewModel = addRecordViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this is never asked to react.
        return false;
    }
}
