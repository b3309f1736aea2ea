// Stand-in for com.haibin.calendarview.CalendarView of haibin's CalendarView (not served here): shows
// one month (weeks from Sunday) with today, the selected day and each day's scheme mark; a tap selects
// a day, scrollToPre/Next/Current change the month and select its first day (today in this month).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Only one month is shown and it never swipes, and weeks always start on Sunday; the library's
 * view pages between months, shows the neighbouring months' days and can start weeks on another
 * day.
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int BLUE = 0xFF2F7CF6;

    private final int curYear, curMonth, curDay;
    private int showYear, showMonth;
    private final Calendar selected = new Calendar();
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        show(curYear, curMonth, curDay);
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls onCalendarOutOfRange, while the library calls it for a day outside
         * the range it was given.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** The marked days, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        invalidate();
    }

    public void scrollToPre(boolean smoothScroll) {
        // smoothScroll is ignored and the month changes at once, where the library animates the
        // page.
        int month = showMonth == 1 ? 12 : showMonth - 1;
        changeMonth(showMonth == 1 ? showYear - 1 : showYear, month);
    }

    public void scrollToNext(boolean smoothScroll) {
        int month = showMonth == 12 ? 1 : showMonth + 1;
        changeMonth(showMonth == 12 ? showYear + 1 : showYear, month);
    }

    public void scrollToCurrent() {
        boolean changed = showYear != curYear || showMonth != curMonth;
        show(curYear, curMonth, curDay);
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(curYear, curMonth);
        }
        notifySelect(false);
    }

    private void changeMonth(int year, int month) {
        show(year, month, year == curYear && month == curMonth ? curDay : 1);
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        notifySelect(false);
    }

    private void show(int year, int month, int day) {
        showYear = year;
        showMonth = month;
        selected.setYear(year);
        selected.setMonth(month);
        selected.setDay(day);
        requestLayout();
        invalidate();
    }

    private void notifySelect(boolean isClick) {
        if (selectListener != null) {
            Calendar day = new Calendar();
            day.setYear(selected.getYear());
            day.setMonth(selected.getMonth());
            day.setDay(selected.getDay());
            selectListener.onCalendarSelect(day, isClick);
        }
    }

    // Column of the month's first day (Sunday 0) and the number of days.
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int rows() {
        return (firstColumn() + daysInMonth() + 6) / 7;
    }

    private float headerHeight() {
        return 32 * dp;
    }

    private float rowHeight() {
        return 48 * dp;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (headerHeight() + rows() * rowHeight());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * The grid is drawn here with fixed colours and sizes, while the library draws it through a
     * month-view class named in the layout attributes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        paint.setTextSize(13 * dp);
        paint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * i + cell / 2, headerHeight() / 2 + 5 * dp, paint);
        }
        int first = firstColumn();
        int days = daysInMonth();
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            float cx = cell * (index % 7) + cell / 2;
            float top = headerHeight() + rowHeight() * (index / 7);
            float cy = top + rowHeight() / 2;
            boolean isSelected = day == selected.getDay();
            boolean isToday = showYear == curYear && showMonth == curMonth && day == curDay;
            if (isSelected) {
                paint.setColor(BLUE);
                canvas.drawCircle(cx, cy, Math.min(cell, rowHeight()) / 2 - 4 * dp, paint);
            }
            paint.setTextSize(15 * dp);
            paint.setColor(isSelected ? Color.WHITE : isToday ? BLUE : 0xFF333333);
            canvas.drawText(String.valueOf(day), cx, cy + 5 * dp, paint);
            Calendar key = new Calendar();
            key.setYear(showYear);
            key.setMonth(showMonth);
            key.setDay(day);
            Calendar mark = schemes.get(key.toString());
            if (mark != null) {
                float mx = cx + cell / 2 - 9 * dp;
                float my = top + 9 * dp;
                paint.setColor(mark.getSchemeColor());
                canvas.drawCircle(mx, my, 7 * dp, paint);
                if (mark.getScheme() != null) {
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(9 * dp);
                    canvas.drawText(mark.getScheme(), mx, my + 3 * dp, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) ((event.getY() - headerHeight()) / rowHeight());
            int day = row * 7 + column - firstColumn() + 1;
            if (event.getY() >= headerHeight() && column < 7 && day >= 1 && day <= daysInMonth()) {
                selected.setDay(day);
                invalidate();
                performClick();
                notifySelect(true);
            }
        }
        return true;
    }
}
