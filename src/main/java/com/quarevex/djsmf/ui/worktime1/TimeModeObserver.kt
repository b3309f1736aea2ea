/*
 * Switches between the two ways of picking the time by setting each view's visibility.
 */
package com.quarevex.djsmf.ui.worktime1

import android.view.View
import androidx.lifecycle.Observer

/**
 * Shows the half-hour grid (mode 0) or the hour/minute/second wheel (mode 1).
 */
class TimeModeObserver(private val activity: AddRecordActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        // Any value other than 0 or 1 hides both views.
        activity.mViewDataBinding.rvList.visibility = if (value == 0) View.VISIBLE else View.GONE
        activity.mViewDataBinding.timeWheel.visibility = if (value == 1) View.VISIBLE else View.GONE
    }
}
