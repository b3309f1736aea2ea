/*
 * Binds the main screen. It locates ten views under a LinearLayout root by id and gives each of
 * the first five entries its own click listener. Each listener runs one command of the current
 * main view model. Two dirty bits drive the work: 0x2 asks for a full rebind and 0x1 marks a new
 * model. Setters raise these bits under the object lock and schedule a rebind, and executeBindings
 * takes and clears them. Listeners are attached only on a full pass, because they look up the
 * model when clicked rather than when bound.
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

import com.evravan.mfctyy.generated.callback.OnClickListener;
import com.quarevex.djsmf.BR;
import com.quarevex.djsmf.R;
import com.quarevex.djsmf.ui.MainViewModel;

/**
 * Binding for a LinearLayout root with ten children located by id. A click on one of the first
 * five runs the matching command of the main view model.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements OnClickListener.Listener {

    /**
     * Begins with every bit set. The constructor overwrites it with 0x2 through invalidateAll
     * before any pass can run.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_festival, 1);
        viewsWithIds.put(R.id.btn_new_alarm, 2);
        viewsWithIds.put(R.id.btn_screen, 3);
        viewsWithIds.put(R.id.btn_guide, 4);
        viewsWithIds.put(R.id.btn_simple, 5);
        viewsWithIds.put(R.id.btn_compass, 6);
        viewsWithIds.put(R.id.btn_login, 7);
        viewsWithIds.put(R.id.btn_search, 8);
        viewsWithIds.put(R.id.fl_content, 9);
        viewsWithIds.put(R.id.ll_tabs, 10);
    }

    // Callback ids 1 to 5 are the five commands, in the order of the entries.
    @NonNull
    private final View.OnClickListener mCallback1 = new OnClickListener(this, 1);
    @NonNull
    private final View.OnClickListener mCallback2 = new OnClickListener(this, 2);
    @NonNull
    private final View.OnClickListener mCallback3 = new OnClickListener(this, 3);
    @NonNull
    private final View.OnClickListener mCallback4 = new OnClickListener(this, 4);
    @NonNull
    private final View.OnClickListener mCallback5 = new OnClickListener(this, 5);

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 11 slots: the root plus the ten ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[9]
            , (LinearLayout) bindings[10]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once the root has been found. The next line records this binding
        // on the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Raises the full-rebind bit, so the first pass attaches the five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, which drops a pending 0x1. Nothing is lost, because a
            // full pass does everything a model change would.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and true again after any
            // setter call.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the main view model id is taken. Any other id returns false, so the caller can tell
        // the variable was not applied.
        if (BR.mainViewModel == variableId) {
            setMainViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMainViewModel(@Nullable MainViewModel mainViewModel) {
        this.mMainViewModel = mainViewModel;
        synchronized(this) {
            // For example, setting a model right after construction leaves the flags at 0x2 | 0x1
            // = 0x3.
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter that runs at the same time then
            // raises its bits for the next pass, and they are not lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // The listeners read the model when clicked, so they are attached once.
        if ((flags & 0x2L) != 0) {
            // With flags 0x3, the test 0x3 & 0x2 passes and the listeners are set. A later model
            // swap gives flags 0x1, and 0x1 & 0x2 is 0, so nothing is reattached. The existing
            // listeners use the new model on their next click.
            this.btnFestival.setOnClickListener(mCallback1);
            this.btnNewAlarm.setOnClickListener(mCallback2);
            this.btnScreen.setOnClickListener(mCallback3);
            this.btnGuide.setOnClickListener(mCallback4);
            this.btnSimple.setOnClickListener(mCallback5);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0. A field change
        // therefore never asks for a rebind.
        return false;
    }

    // A click that arrives before a model is set does nothing.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the field once into a local, so the null check and the command call both see the
        // same model even if a setter runs between them.
        MainViewModel mainViewModel = mMainViewModel;
        if (mainViewModel == null) {
            return;
        }
        // The source ids are those given to the five OnClickListener instances. Any other id
        // matches no case and does nothing. The compass, login and search entries get no listener
        // from this binding.
        switch (sourceId) {
            case 1:
                mainViewModel.openFestivalCommand.execute();
                break;
            case 2:
                mainViewModel.openAlarmCommand.execute();
                break;
            case 3:
                mainViewModel.openScreenCommand.execute();
                break;
            case 4:
                mainViewModel.openGuideCommand.execute();
                break;
            case 5:
                mainViewModel.openSimpleCommand.execute();
                break;
        }
    }
}
