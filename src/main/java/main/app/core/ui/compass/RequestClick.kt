/*
 * Runs the compass screen's location request once both location permissions are granted, and asks
 * for them first when either is missing.
 */
package main.app.core.ui.compass

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.quarevex.djsmf.ui.compass1.CompassActivity

/**
 * Asks for the location permission when it is missing, then requests the location.
 */
class RequestClick(private val activity: CompassActivity) : View.OnClickListener {

    private val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    override fun onClick(v: View?) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            activity.requestLocation()
            return
        }
        // Registered here rather than before the screen starts, so it is unregistered by hand.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register("compass_location", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher.unregister()
            // all() is true on an empty map, which is what a cancelled request returns, so the
            // isNotEmpty check keeps that from counting as granted. Any single denial also stops
            // here.
            if (result.isNotEmpty() && result.values.all { it }) activity.requestLocation()
        }
        launcher.launch(permissions)
    }
}
