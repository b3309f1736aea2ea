/*
 * Resets the ticker and shows the timer's full duration.
 */
package lib.app.base.action

import android.view.View
import com.quarevex.djsmf.ui.TimerDetailActivity

/**
 * Sets the countdown back to the timer's whole duration; a running countdown goes on from there.
 */
class TimerDetailResetListener(private val activity: TimerDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With no timer shown, the countdown is left untouched.
        val item = activity.timerItem ?: return
        activity.ticker.reset()
        TimerDetailTickUpdater.show(activity, item.time)
    }
}
