/*
 * Binds the calendar screen layout. A single tree walk fills a twelve-slot array with the root
 * LinearLayout and eleven views found by id, and the private constructor casts those slots into
 * the typed fields of the superclass. The static id table fixes which slot each view lands in, so
 * the table and the casts must agree on every index. Rebind state is only the dirtyFlags field:
 * invalidateAll sets it and schedules a pass, hasPendingBindings reads it, and executeBindings
 * clears it without writing to any view.
 */
package com.quarevex.djsmf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.haibin.calendarview.CalendarView;
import com.quarevex.djsmf.BR;
import com.quarevex.djsmf.R;
import com.quarevex.djsmf.ui.worktime1.CalendarViewModel;

/**
 * Binding for a LinearLayout root with 11 children located by id.
 */
public class FragmentCalendarBindingImpl extends FragmentCalendarBinding {

    /**
     * Starts at -1, with every bit set, so hasPendingBindings already answers true before
     * invalidateAll runs; 0 means nothing is pending.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Maps each view id to its slot index. Slot 0 belongs to the root, so these ids take 1
        // through 11.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_prev, 1);
        viewsWithIds.put(R.id.tv_year_month, 2);
        viewsWithIds.put(R.id.btn_next, 3);
        viewsWithIds.put(R.id.btn_today, 4);
        viewsWithIds.put(R.id.calendar_view, 5);
        viewsWithIds.put(R.id.tv_total, 6);
        viewsWithIds.put(R.id.tv_overtime, 7);
        viewsWithIds.put(R.id.tv_days, 8);
        viewsWithIds.put(R.id.btn_salary, 9);
        viewsWithIds.put(R.id.rv_list, 10);
        viewsWithIds.put(R.id.ad_container, 11);
    }

    public FragmentCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus the eleven ids above; the null argument means there are no
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over before the superclass constructor runs
    private FragmentCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // react to. Each cast must match the real view type at that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (CalendarView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[10]
            , (FrameLayout) bindings[11]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag only after mapBindings has finished reading tags during its
        // walk.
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
        // Any other id returns false, so the caller learns this layout has no such variable; a
        // value of the wrong type fails the cast.
        if (BR.calendarViewModel == variableId) {
            setCalendarViewModel((CalendarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCalendarViewModel(@Nullable CalendarViewModel calendarViewModel) {
        // Only stores the model. No rebind is requested and dirtyFlags is left as it is.
        this.mCalendarViewModel = calendarViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
