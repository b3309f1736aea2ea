/*
 * Starts the shared ticker that the pause, lap and reset listeners also act on.
 */
package lib.app.base.action

import android.view.View
import com.quarevex.djsmf.ui.StopwatchActivity

/**
 * Starts the stopwatch, or goes on from where it was paused.
 */
class StopwatchStartClickListener(private val activity: StopwatchActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.ticker.start()
    }
}
