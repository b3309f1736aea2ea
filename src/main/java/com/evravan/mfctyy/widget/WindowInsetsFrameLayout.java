/*
 * A FrameLayout that hands the same window insets to each child in turn and reports them back to
 * its own parent unchanged. Every constructor installs a hierarchy listener. Because of that,
 * adding a child makes the framework apply insets again, and the new child receives them too.
 * ViewGroup keeps only one hierarchy-change listener, so setting another one on this layout turns
 * off that re-apply step.
 */
package com.evravan.mfctyy.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Passes window insets on to every child instead of letting the first child consume them.
 */
public class WindowInsetsFrameLayout extends FrameLayout {

    public WindowInsetsFrameLayout(@NonNull Context context) {
        super(context);
        setChangeListener();
    }

    public WindowInsetsFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setChangeListener();
    }

    public WindowInsetsFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setChangeListener();
    }

    private void setChangeListener() {
        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // A child added after the last inset pass would get no insets until something else
                // asked for a new pass.
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    @TargetApi(21)
    public WindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setChangeListener();
    }

    @Override
    @TargetApi(20)
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        int childCount = getChildCount();
        // Each child gets the original object and its return value is ignored, so later children
        // still receive the full insets.
        for (int index = 0; index < childCount; ++index)
            getChildAt(index).dispatchApplyWindowInsets(insets);
        // Returning the input unchanged leaves the insets unconsumed for whatever dispatched them
        // here.
        return insets;
    }
}
