/*
 * Moves the time format on by one each tap and applies it through TimeFormatAction.
 */
package app.core.main.ui.clock

import android.view.View
import com.quarevex.djsmf.ui.clicker1.FloatClockActivity

/**
 * Moves on to the next time format: 0, 1, 2, then 0 again.
 */
class FormatClickListener(private val activity: FloatClockActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // No value yet counts as 2, so the first tap gives (2 + 1) % 3 = 0.
        val next = ((activity.mViewModel.timeFormat.value ?: 2) + 1) % 3
        TimeFormatAction(activity.mViewModel, activity.application, next).call()
    }
}
