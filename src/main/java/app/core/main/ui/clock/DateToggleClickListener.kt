/*
 * Flips the show-date setting, saves it as "isShowDate", then updates the preview's date line and
 * switch icon to match.
 */
package app.core.main.ui.clock

import android.view.View
import com.quarevex.djsmf.R
import com.quarevex.djsmf.ui.clicker1.FloatClockActivity
import util.ClockSettings

/**
 * Shows or hides the date of the floating clock, on the preview too.
 */
class DateToggleClickListener(private val activity: FloatClockActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Reads the saved value rather than the view, so the preference decides the current state.
        val showDate = !ClockSettings.isShowDate(activity)
        ClockSettings.putPreference(activity, "isShowDate", showDate)
        activity.mViewDataBinding.tvDate.visibility = if (showDate) View.VISIBLE else View.GONE
        activity.mViewDataBinding.ivDateSwitch.setImageResource(if (showDate) R.drawable.on else R.drawable.off)
    }
}
