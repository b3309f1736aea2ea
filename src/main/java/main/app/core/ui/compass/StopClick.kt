/*
 * Detaches the screen's location listener from locationManager; it does nothing while
 * locationManager is null.
 */
package main.app.core.ui.compass

import android.view.View
import com.quarevex.djsmf.ui.compass1.CompassActivity

/**
 * Stops the location updates.
 */
class StopClick(private val activity: CompassActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.locationManager?.removeUpdates(activity.locationListener)
    }
}
