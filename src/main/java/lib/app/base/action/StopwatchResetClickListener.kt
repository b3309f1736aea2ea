/*
 * Stops and zeroes the ticker, shows 00:00.00 and empties the lap list.
 */
package lib.app.base.action

import android.view.View
import com.quarevex.djsmf.ui.StopwatchActivity

/**
 * Stops the stopwatch, sets it back to zero and clears the laps.
 */
class StopwatchResetClickListener(private val activity: StopwatchActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.ticker.stop()
        activity.ticker.reset()
        StopwatchStepUpdater(activity, 0).run()
        // BaseQuickAdapter treats a null list as an empty one.
        activity.adapter.setList(null)
    }
}
