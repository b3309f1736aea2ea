/*
 * Carries the screen and the location fix to the geocoding task, then stores the resulting address
 * on the screen and shows it.
 */
package main.app.core.ui.compass

import android.location.Location
import com.quarevex.djsmf.ui.compass1.CompassActivity

/**
 * Receives the full address of location from ReverseGeocodeTask and shows it on the address button.
 */
class AddressCallback(val activity: CompassActivity, val location: Location) {

    fun onAddress(address: String) {
        activity.addressStr = address
        activity.mViewDataBinding.btn1.text = address
    }
}
