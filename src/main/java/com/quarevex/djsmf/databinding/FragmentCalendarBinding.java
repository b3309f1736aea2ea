/*
 * Holds eleven views as final fields: two ImageViews, six TextViews, a CalendarView, a
 * RecyclerView and a FrameLayout, each assigned once from the constructor argument in the same
 * position. The binding's variable is a nullable CalendarViewModel rather than a BaseViewModel;
 * the getter is shared here, and a subclass must supply the setter.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.haibin.calendarview.CalendarView;
import com.quarevex.djsmf.ui.worktime1.CalendarViewModel;

/**
 * Typed views of layout fragment_calendar.
 */
public abstract class FragmentCalendarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnPrev;

    @NonNull
    public final TextView tvYearMonth;

    @NonNull
    public final ImageView btnNext;

    @NonNull
    public final TextView btnToday;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvOvertime;

    @NonNull
    public final TextView tvDays;

    @NonNull
    public final TextView btnSalary;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Null until a subclass's setCalendarViewModel stores it; getCalendarViewModel returns it
     * unchanged.
     */
    @Nullable
    protected CalendarViewModel mCalendarViewModel;

    /**
     * Arguments are taken in field order, so passing two views of the same type swapped, such as
     * tvTotal and tvDays, would compile yet bind each field to the other's view.
     */
    protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnPrev
        , TextView tvYearMonth
        , ImageView btnNext
        , TextView btnToday
        , CalendarView calendarView
        , TextView tvTotal
        , TextView tvOvertime
        , TextView tvDays
        , TextView btnSalary
        , RecyclerView rvList
        , FrameLayout adContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrev = btnPrev;
        this.tvYearMonth = tvYearMonth;
        this.btnNext = btnNext;
        this.btnToday = btnToday;
        this.calendarView = calendarView;
        this.tvTotal = tvTotal;
        this.tvOvertime = tvOvertime;
        this.tvDays = tvDays;
        this.btnSalary = btnSalary;
        this.rvList = rvList;
        this.adContainer = adContainer;
    }

    /**
     * Whether storing the model also schedules a rebind is left to the subclass.
     */
    public abstract void setCalendarViewModel(@Nullable CalendarViewModel calendarViewModel);

    @Nullable
    public CalendarViewModel getCalendarViewModel() {
        return mCalendarViewModel;
    }
}
