/*
 * Flips the 24-hour setting, saves it as "is24HourFormat", updates the switch icon and redraws the
 * preview time.
 */
package app.core.main.ui.clock

import android.view.View
import com.quarevex.djsmf.R
import com.quarevex.djsmf.ui.clicker1.FloatClockActivity
import util.ClockSettings

/**
 * Switches the floating clock between 24-hour and 12-hour time and repaints the preview.
 */
class TimeToggleClickListener(private val activity: FloatClockActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val is24Hour = !ClockSettings.is24HourFormat(activity)
        ClockSettings.putPreference(activity, "is24HourFormat", is24Hour)
        activity.mViewDataBinding.ivTimeSwitch.setImageResource(if (is24Hour) R.drawable.on else R.drawable.off)
        // Passes the new flag directly. It falls back to format 2 when the view model has no
        // format yet, as FormatClickListener does.
        activity.updateTimeText(activity.mViewModel.timeFormat.value ?: 2, is24Hour)
    }
}
