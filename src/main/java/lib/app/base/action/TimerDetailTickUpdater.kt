/*
 * Runs on each tick of the countdown display; its show also serves the start and reset buttons.
 */
package lib.app.base.action

import com.quarevex.djsmf.ui.TimerDetailActivity

/**
 * Shows the time left: the timer's duration less the time its ticker has counted. At zero the
 * ticker stops.
 */
class TimerDetailTickUpdater(private val activity: TimerDetailActivity) : Runnable {
    override fun run() {
        val item = activity.timerItem ?: return
        // A ticker that has counted past the duration gives 0, not a negative time.
        val left = (item.time - activity.ticker.time).coerceAtLeast(0)
        if (left == 0L) activity.ticker.stop()
        show(activity, left)
    }

    companion object {
        /**
         * Shows [left] ms as HH:mm:ss, rounded up to whole seconds so that 00:00:00 shows only at
         * the end, and whether the countdown runs.
         */
        fun show(activity: TimerDetailActivity, left: Long) {
            // Rounds up: 1,001 ms left gives (1,001 + 999) / 1,000 = 2 s, and only 0 ms gives 0.
            val seconds = (left + 999) / 1000
            // running is copied from the ticker here, and TimerDetailStartListener chooses between
            // start and stop from this flag.
            activity.running = activity.ticker.running
            activity.mViewDataBinding.textTime.text =
                String.format("%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60)
            activity.mViewDataBinding.viewStart.text = if (activity.running) "暂停" else "开始"
        }
    }
}
