/*
 * Concrete binding for the search layout. It casts the slots from mapBindings into the parent's
 * view fields and attaches three click listeners to allList, lineList and localList, which end in
 * the view model's typeSearch with 1, 2 or 3. Each click listener is built with this binding and a
 * numeric id, and _internalCallbackOnClick chooses the action by that id. A long of dirty flags
 * drives the work: bit 0x2, the full-rebind bit, makes executeBindings attach the listeners. Bit
 * 0x1, set when the view model changes, only requests a pass, because the handlers read the view
 * model field at click time.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evravan.mfctyy.BR;
import com.evravan.mfctyy.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding implements com.evravan.mfctyy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 4 to 18. Slots 0 to 3 are not in this table; they are the root and the
        // three views that get click listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.ll_history, 7);
        sViewsWithIds.put(R.id.search_history, 8);
        sViewsWithIds.put(R.id.img_deleteHistory, 9);
        sViewsWithIds.put(R.id.img_deleteAll, 10);
        sViewsWithIds.put(R.id.img_deleteComplete, 11);
        sViewsWithIds.put(R.id.gv_history, 12);
        sViewsWithIds.put(R.id.jinxuanmusic, 13);
        sViewsWithIds.put(R.id.rv_list, 14);
        sViewsWithIds.put(R.id.ll_search_empty, 15);
        sViewsWithIds.put(R.id.search_type, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.fl_ad, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots, 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must read the right slot. For example, allList comes from slot 1, lineList
        // from 2, localList from 3, and rvList from 14.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[18]
            , (com.evravan.mfctyy.widget.MyGridView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the four views outside the id table, which are slots 0 to 3.
        this.allList.setTag(null);
        this.lineList.setTag(null);
        this.localList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The callbacks are assigned before invalidateAll so that they exist when the first pass
        // attaches them.
        mCallback3 = new com.evravan.mfctyy.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.evravan.mfctyy.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.evravan.mfctyy.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2 and replaces any 0x1 already pending. The 0x2
                // pass does everything that is needed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the searchActivityViewModel BR id is accepted. For any other id this returns false
        // and nothing changes.
        if (BR.searchActivityViewModel == variableId) {
            setSearchActivityViewModel((com.evravan.mfctyy.ui.search.SearchActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchActivityViewModel(@Nullable com.evravan.mfctyy.ui.search.SearchActivityViewModel SearchActivityViewModel) {
        // The reference is stored before the flag and the notification, so a pass triggered by
        // them sees the new value.
        this.mSearchActivityViewModel = SearchActivityViewModel;
        synchronized(this) {
            // Bit 0x1 marks a view model change and is set under the lock that executeBindings
            // also takes.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the bindable property changed.
        notifyPropertyChanged(BR.searchActivityViewModel);
        // Schedules executeBindings. With only 0x1 set, that pass attaches nothing.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered, so it always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so flags set while the pass runs
        // schedule another pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when 0x2 is set, on the first pass or after invalidateAll.
        // For example, dirtyFlags of 0x1 from setSearchActivityViewModel alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.allList.setOnClickListener(mCallback1);
            this.lineList.setOnClickListener(mCallback2);
            this.localList.setOnClickListener(mCallback3);
        }
    }

    // Click callbacks 1, 2 and 3 run a search of type 1, 2 and 3
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number the callback was built with: 1 from allList, 2 from lineList, 3
        // from localList. Any other value does nothing.
        switch(sourceId) {
            case 1: {
                // Reads the field once into a local, so the null check and the call use the same
                // object.
                com.evravan.mfctyy.ui.search.SearchActivityViewModel searchActivityViewModel = mSearchActivityViewModel;
                boolean searchActivityViewModelJavaLangObjectNull = false;
                searchActivityViewModelJavaLangObjectNull = (searchActivityViewModel) != (null);
                // If no view model is set yet, the click is dropped.
                if (searchActivityViewModelJavaLangObjectNull) {
                    searchActivityViewModel.typeSearch(1);
                }
                break;
            }
            case 2: {
                com.evravan.mfctyy.ui.search.SearchActivityViewModel searchActivityViewModel = mSearchActivityViewModel;
                boolean searchActivityViewModelJavaLangObjectNull = false;
                searchActivityViewModelJavaLangObjectNull = (searchActivityViewModel) != (null);
                if (searchActivityViewModelJavaLangObjectNull) {
                    // Same pattern as case 1, with type 2.
                    searchActivityViewModel.typeSearch(2);
                }
                break;
            }
            case 3: {
                com.evravan.mfctyy.ui.search.SearchActivityViewModel searchActivityViewModel = mSearchActivityViewModel;
                boolean searchActivityViewModelJavaLangObjectNull = false;
                searchActivityViewModelJavaLangObjectNull = (searchActivityViewModel) != (null);
                if (searchActivityViewModelJavaLangObjectNull) {
                    // Same pattern as case 1, with type 3.
                    searchActivityViewModel.typeSearch(3);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set until invalidateAll in the constructor resets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
