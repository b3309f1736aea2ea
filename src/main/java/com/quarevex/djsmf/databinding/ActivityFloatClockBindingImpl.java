/*
 * Concrete binding that finds nine views by id and three more by binding tags, and wires those
 * three to the FloatClockViewModel's commands. Construction maps the tree into a 13-slot array,
 * hands the id views to the base class, keeps the tagged ones privately and marks the binding
 * dirty. The first executeBindings attaches one click listener to each tagged view. A click comes
 * back to _internalCallbackOnClick with that listener's id, which picks the command to run on
 * whatever model is set at that moment.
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
import com.evravan.mfctyy.generated.callback.OnClickListener;
import com.quarevex.djsmf.BR;
import com.quarevex.djsmf.R;
import com.quarevex.djsmf.ui.clicker1.FloatClockViewModel;

/**
 * Binding for a LinearLayout root with 9 children located by id. A click on one of the views
 * tagged binding_10..12 runs the view model's command for time format 0, 1 or 2.
 */
public class ActivityFloatClockBindingImpl extends ActivityFloatClockBinding implements OnClickListener.Listener {

    /**
     * Every bit starts set until the constructor's invalidateAll narrows it to 0x2, the one bit
     * executeBindings tests.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * These views fill slots 10 to 12 from binding tags rather than ids. Only this class touches
     * them, to attach click listeners.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;

    /**
     * These are slots 1 to 9 for the id-mapped views. Slot 0 is the root, and slots 10 to 12 come
     * from tags, not from this map.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_back, 1);
        viewsWithIds.put(R.id.iv_clock_bg, 2);
        viewsWithIds.put(R.id.tv_time, 3);
        viewsWithIds.put(R.id.tvDate, 4);
        viewsWithIds.put(R.id.iv_date_switch, 5);
        viewsWithIds.put(R.id.iv_time_switch, 6);
        viewsWithIds.put(R.id.btn_format, 7);
        viewsWithIds.put(R.id.recyclerView, 8);
        viewsWithIds.put(R.id.btn_settings, 9);
    }

    /**
     * Each wrapper carries this binding and an id, and that id is the sourceId the switch in
     * _internalCallbackOnClick matches. Id 1 runs the secondary command, 2 the primary and 3 the
     * tertiary.
     */
    @NonNull
    private final View.OnClickListener mCallback1 = new OnClickListener(this, 1);
    @NonNull
    private final View.OnClickListener mCallback2 = new OnClickListener(this, 2);
    @NonNull
    private final View.OnClickListener mCallback3 = new OnClickListener(this, 3);

    public ActivityFloatClockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 13 slots: the root, nine id-mapped views at 1 to 9 and three tagged views at
        // 10 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private ActivityFloatClockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must line up with viewsWithIds and with the parameter order of the base
        // constructor. A mismatch passes the wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[9]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The tag is cleared once the view is captured, since it only served to place the view in
        // the array.
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        setRootTag(root);
        // This must run last so the first rebind sees bit 0x2 and attaches listeners to fields
        // that are already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only flag, so plain assignment is enough. Each later invalidateAll makes
            // the next pass reattach the same three listeners.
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
        if (BR.floatClockViewModel == variableId) {
            setFloatClockViewModel((FloatClockViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFloatClockViewModel(@Nullable FloatClockViewModel floatClockViewModel) {
        // This only stores the reference. The click handler reads this field when a click arrives,
        // so a later set takes effect without a rebind.
        this.mFloatClockViewModel = floatClockViewModel;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so an invalidateAll that lands
            // while the views are being updated stays queued for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // The listeners read the model when clicked, so they are attached once.
        if ((flags & 0x2L) != 0) {
            // Example: after construction flags is 0x2, and 0x2 & 0x2 = 2 is nonzero, so the three
            // listeners are set. A later pass with flags 0 skips this block.
            this.mboundView10.setOnClickListener(mCallback1);
            this.mboundView11.setOnClickListener(mCallback2);
            this.mboundView12.setOnClickListener(mCallback3);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // A click that arrives before a model is set does nothing.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read once into a local, so the null check and the call use the same
        // reference even if the setter runs in between.
        FloatClockViewModel floatClockViewModel = mFloatClockViewModel;
        if (floatClockViewModel == null) {
            return;
        }
        // A sourceId outside 1 to 3 matches no case and does nothing.
        switch (sourceId) {
            case 1:
                floatClockViewModel.getSecondaryBinding().execute();
                break;
            case 2:
                floatClockViewModel.getPrimaryBinding().execute();
                break;
            case 3:
                floatClockViewModel.getTertiaryBinding().execute();
                break;
        }
    }
}
