/*
 * Concrete binding for the alarm edit layout. Its static id table assigns fifteen view ids to
 * slots, and mapBindings collects those views plus the root into a 16-slot array. The private
 * constructor casts each slot to the type the base class expects. Construction ends by tagging the
 * root and scheduling a first pass; with no expressions or observed fields, passes only reset the
 * dirty bits.
 */
package com.quarevex.djsmf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quarevex.djsmf.BR;
import com.quarevex.djsmf.R;
import com.shawnlin.numberpicker.NumberPicker;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * Binding for a LinearLayout root with 15 children located by id.
 */
public class ActivityAlarmEditBindingImpl extends ActivityAlarmEditBinding {

    /**
     * The initial -1 means everything is pending. invalidateAll narrows it to 0x2 and
     * executeBindings zeroes it, each under this object's lock.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * picker_hour, picker_minute and picker_second take slots 1 to 3 and are cast to NumberPicker
     * below; fl_ad takes slot 15 as a FrameLayout. Renumbering one entry without its cast hands a
     * view to the wrong field.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.picker_hour, 1);
        viewsWithIds.put(R.id.picker_minute, 2);
        viewsWithIds.put(R.id.picker_second, 3);
        viewsWithIds.put(R.id.btn_off, 4);
        viewsWithIds.put(R.id.btn_repeat, 5);
        viewsWithIds.put(R.id.btn_once, 6);
        viewsWithIds.put(R.id.ll_repeat, 7);
        viewsWithIds.put(R.id.ll_week, 8);
        viewsWithIds.put(R.id.tv_repeat_date, 9);
        viewsWithIds.put(R.id.csl_delay, 10);
        viewsWithIds.put(R.id.tv_delay_time, 11);
        viewsWithIds.put(R.id.csl_sound, 12);
        viewsWithIds.put(R.id.tv_sound, 13);
        viewsWithIds.put(R.id.tv_save, 14);
        viewsWithIds.put(R.id.fl_ad, 15);
    }

    public ActivityAlarmEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at index 0 and the fifteen ids after it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private ActivityAlarmEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NumberPicker) bindings[1]
            , (NumberPicker) bindings[2]
            , (NumberPicker) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (FrameLayout) bindings[15]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag data binding set on the root, leaving setRootTag to attach this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment, so any other bits are dropped; 0x2 is the only bit this binding
            // uses.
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
        // Only BR.baseViewModel (2) is taken; other ids return false.
        if (BR.baseViewModel == variableId) {
            setBaseViewModel((BaseViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBaseViewModel(@Nullable BaseViewModel baseViewModel) {
        // A plain store: no bit is set and requestRebind is not called.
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
        // There are no observed fields, so there is never a change to react to.
        return false;
    }
}
