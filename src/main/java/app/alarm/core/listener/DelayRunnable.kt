/*
 * Runs when the ringing overlay is due. It first switches off matching once-only alarms in memory,
 * then shows the overlay through TimerClockService.
 */
package app.alarm.core.listener

import android.view.WindowManager
import com.clock.app.helper.AlarmDataStore
import com.quarevex.djsmf.server.TimerClockService
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.min

/**
 * Shows the ringing overlay when its time comes: the alarm's time, or the end of a snooze. A
 * once-only alarm (type 0) whose time it is (within a minute) is switched off as it rings; closing
 * the overlay saves that.
 */
class DelayRunnable(
    private val service: TimerClockService,
    private val params: WindowManager.LayoutParams
) : Runnable {
    override fun run() {
        val now = Calendar.getInstance()
        // Seconds since midnight; for example 07:30:05 gives 27005.
        val second = now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND)
        AlarmDataStore.alarms.filter { it.isOpen && it.type == 0 }.forEach {
            val apart = abs(it.timeH * 3600 + it.timeM * 60 + it.timeS - second)
            // Measures distance around the clock. An alarm at 23:59:50 with now at 00:00:20 gives
            // apart 86370, and 86400 - 86370 = 30, which is under 60, so the alarm still counts.
            if (min(apart, 86400 - apart) < 60) it.isOpen = false
        }
        TimerClockService.showOverlay(service, params)
    }
}
