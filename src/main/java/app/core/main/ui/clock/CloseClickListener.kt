/*
 * The floating clock's close button asks its own service to stop, which ends the clock.
 */
package app.core.main.ui.clock

import android.view.View
import com.quarevex.djsmf.ui.clicker1.FloatClockService

/**
 * Stops the floating clock; the service takes its window away in onDestroy.
 */
class CloseClickListener(private val service: FloatClockService) : View.OnClickListener {
    override fun onClick(v: View?) = service.stopSelf()
}
