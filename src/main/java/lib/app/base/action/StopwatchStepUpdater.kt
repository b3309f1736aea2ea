/*
 * Writes one fixed time into the big label; the pause and reset listeners run it directly.
 */
package lib.app.base.action

import com.quarevex.djsmf.ui.StopwatchActivity

/**
 * Shows the stopwatch's time in its big time text.
 */
class StopwatchStepUpdater(private val activity: StopwatchActivity, private val time: Long) : Runnable {
    override fun run() {
        activity.mViewDataBinding.textTime.text = format(time)
    }

    companion object {
        /** Minutes, seconds and hundredths: 75,123 ms is "01:15.12". */
        fun format(time: Long): String =
            "%02d:%02d.%02d".format(time / 60000, time / 1000 % 60, time / 10 % 100)
    }
}
