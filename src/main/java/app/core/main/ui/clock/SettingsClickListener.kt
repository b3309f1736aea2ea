/*
 * Starts the floating-clock service from the settings screen after checking overlay permission
 * through ClockSettings.
 */
package app.core.main.ui.clock

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.quarevex.djsmf.ui.clicker1.FloatClockActivity
import com.quarevex.djsmf.ui.clicker1.FloatClockService
import util.ClockSettings

/**
 * Starts the floating clock with the saved settings. Without overlay permission it opens the
 * system page that grants it instead.
 */
class SettingsClickListener(private val activity: FloatClockActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!ClockSettings.isOverlayEnabled(activity)) {
            // Opens the system's overlay permission page for this package. Nothing starts, so the
            // user must tap again after granting.
            activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
            return
        }
        val intent = Intent(activity, FloatClockService::class.java)
        // The service reads the settings in onCreate, so a running clock is started anew.
        activity.stopService(intent)
        // Starting the service after stopping it gives an instance that reads the current
        // settings.
        activity.startService(intent)
    }
}
