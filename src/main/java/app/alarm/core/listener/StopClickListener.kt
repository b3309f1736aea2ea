/*
 * Snoozes the ringing alarm. It hides the overlay and posts a DelayRunnable on the main thread
 * after the service's delayTime in milliseconds, which shows the overlay again with the same
 * layout params.
 */
package app.alarm.core.listener

import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.ThreadUtils
import com.quarevex.djsmf.server.TimerClockService

/**
 * The overlay's stop button: snoozes the alarm, showing the overlay again after its delay.
 */
class StopClickListener(
    private val service: TimerClockService,
    private val params: WindowManager.LayoutParams
) : View.OnClickListener {
    override fun onClick(v: View?) {
        service.hideOverlay()
        ThreadUtils.getMainHandler().postDelayed(DelayRunnable(service, params), service.delayTime)
    }
}
