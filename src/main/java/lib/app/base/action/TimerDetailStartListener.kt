/*
 * Toggles the ticker according to the activity's running flag, then shows the time left at once.
 */
package lib.app.base.action

import android.view.View
import com.quarevex.djsmf.ui.TimerDetailActivity

/**
 * Pauses the countdown, or goes on with it.
 */
class TimerDetailStartListener(private val activity: TimerDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = activity.timerItem ?: return
        if (activity.running) activity.ticker.stop() else activity.ticker.start()
        // Never negative: once the ticker has counted past the duration, it shows zero.
        TimerDetailTickUpdater.show(activity, (item.time - activity.ticker.time).coerceAtLeast(0))
    }
}
