/*
 * Forwards every location update to the compass screen's updateLocation and adds nothing of its
 * own.
 */
package main.app.core.ui.compass

import android.location.Location
import android.location.LocationListener
import com.quarevex.djsmf.ui.compass1.CompassActivity

/**
 * Hands every new fix to the compass screen.
 */
class LocationUpdates(private val activity: CompassActivity) : LocationListener {
    override fun onLocationChanged(location: Location) = activity.updateLocation(location)
}
