/*
 * Stops the ticker, then shows the time read after the stop, so the display ends on the exact
 * paused value.
 */
package lib.app.base.action

import android.view.View
import com.quarevex.djsmf.ui.StopwatchActivity

/**
 * Pauses the stopwatch and shows the exact time it stopped at.
 */
class StopwatchPauseClickListener(private val activity: StopwatchActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.ticker.stop()
        StopwatchStepUpdater(activity, activity.ticker.time).run()
    }
}
