/*
 * Observes the view model's time format and redraws the preview text with it and the saved 24-hour
 * setting.
 */
package app.core.main.ui.clock

import androidx.lifecycle.Observer
import com.quarevex.djsmf.ui.clicker1.FloatClockActivity
import util.ClockSettings

/**
 * Repaints the preview time when the time format changes.
 */
class ModeObserver(private val activity: FloatClockActivity) : Observer<Int> {
    override fun onChanged(value: Int) = activity.updateTimeText(value, ClockSettings.is24HourFormat(activity))
}
