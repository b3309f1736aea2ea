/*
 * Hides the overlay, then calls AlarmDataStore.save. The save writes the alarms to preferences,
 * including any once-only alarm DelayRunnable switched off, and notifies its change listeners.
 */
package app.alarm.core.listener

import android.view.View
import com.clock.app.helper.AlarmDataStore
import com.quarevex.djsmf.server.TimerClockService

/**
 * The overlay's close button: dismisses the alarm and saves the alarms (a once-only alarm that
 * rang stays off), which sets the service waiting for the next one.
 */
class CloseClickListener(private val service: TimerClockService) : View.OnClickListener {
    override fun onClick(v: View?) {
        service.hideOverlay()
        AlarmDataStore.save()
    }
}
