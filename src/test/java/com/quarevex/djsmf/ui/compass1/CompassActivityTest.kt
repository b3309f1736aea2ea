/*
 * Drives the compass screen under Robolectric: it opens the screen from the main screen, turns its
 * dial with shadow sensor events, and feeds positions through the shadow LocationManager and the
 * PresetGeocoder shadow named in the class config. Before any position can reach the screen, each
 * location test either grants permission first or answers the screen's own permission request. The
 * tests then read the text the screen writes into its binding. Posted main-thread work only runs
 * when the tests call idle on the main looper, so every step that waits on the screen does so.
 */
package com.quarevex.djsmf.ui.compass1

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.quarevex.djsmf.AppTest
import com.quarevex.djsmf.R
import com.quarevex.djsmf.ui.MainActivity
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

@Config(shadows = [PresetGeocoder::class])
class CompassActivityTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Worked example for the checks below: 39.9087 gives 0.9087 × 60 = 54.522 minutes and 0.522 ×
     * 60 ≈ 31 seconds, so 39°54′31″. 116.3975 gives 23.85 minutes and 0.85 × 60 = 51 seconds.
     */
    private val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9087; longitude = 116.3975 }

    /**
     * setup() takes the activity through create, start, resume and visible, so sensor and location
     * registrations made in those steps are in place on return.
     */
    private fun launch() = Robolectric.buildActivity(CompassActivity::class.java).setup().get()

    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @Test
    fun theMainScreenOpensTheCompassWhoseDialTurnsToTheHeadingAndWithoutSensorsItSaysSo() {
        Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<android.view.View>(R.id.btn_compass).performClick()
        assertEquals(CompassActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Both sensors are added before launch, so the activity finds them when it registers its
        // listeners.
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        val magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { sensors.addSensor(it) }
        val activity = launch()
        // Gravity straight along z means the phone lies flat and face up; this reading is sent
        // once and holds for all three field readings.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).build())
        // The field points north and down; the top of the lying phone points north, east, then south.
        listOf(floatArrayOf(0f, 20f, -40f) to 0, floatArrayOf(-20f, 0f, -40f) to 90, floatArrayOf(0f, -20f, -40f) to 180)
            .forEach { (field, heading) ->
                sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, field).build())
                assertEquals(heading, activity.degree)
                // The dial turns opposite to the heading: a heading of 90 gives a rotation of -90.
                assertEquals(-heading.toFloat(), activity.mViewDataBinding.ivCompass.rotation, 0f)
            }

        // Only the magnetic sensor is removed, and a second activity is launched to see the
        // no-sensor path; the first one stays alive.
        sensors.removeSensor(magnetic)
        launch()
        assertEquals("设备不支持所需传感器或被系统限制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aGrantedRequestShowsTheFixThenItsFullAddressLaterFixesFollowUntilStop() {
        // adminArea and locality are the same here, and the short text checked below names the
        // city once.
        PresetGeocoder.addresses = listOf(Address(Locale.CHINA).apply {
            adminArea = "北京市"; locality = "北京市"; subLocality = "东城区"; featureName = "天安门"
            setAddressLine(0, "北京市东城区东长安街天安门")
        })
        val activity = launch()
        val binding = activity.mViewDataBinding
        val locations = shadowOf(activity.getSystemService(LocationManager::class.java))
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, location)

        binding.btn1.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        grant()
        // The permission result is delivered by hand with every entry granted, as the system
        // dialog would deliver it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals("北京市东城区天安门", binding.btn1.text.toString())
        assertEquals("39°54′31″", binding.tvLat.text.toString())
        assertEquals("116°23′51″", binding.tvLon.text.toString())
        // The background lookup's full address arrives on the main thread.
        val deadline = System.currentTimeMillis() + 5000
        // The lookup runs off the main thread, so the loop sleeps to give it time and idles the
        // looper to run the posted update. It stops once addressStr changes or after 5 seconds.
        while (activity.addressStr == "北京市东城区天安门" && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("北京市东城区东长安街天安门", binding.btn1.text.toString())

        // Exactly one update listener is registered, and it is the activity's own.
        assertEquals(listOf(activity.locationListener), locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER))
        binding.btn2.performClick()
        assertTrue(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty())

        // Asked again, a new fix comes through the listener; seconds round up into minutes and degrees.
        binding.btn1.performClick()
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -33.8567; longitude = 151.99999 })
        shadowOf(Looper.getMainLooper()).idle()
        // -33.8567 gives 0.8567 × 60 = 51.402 minutes and 0.402 × 60 ≈ 24 seconds. The sign stays
        // on the degrees.
        assertEquals("-33°51′24″", binding.tvLat.text.toString())
        // 151.99999 gives 59.9994 minutes and 59.964 seconds. These round to 60 seconds, which
        // carry into 60 minutes and then into 152 degrees.
        assertEquals("152°0′0″", binding.tvLon.text.toString())
    }

    @Test
    fun leavingBeforeAFixStopsTheUpdates() {
        grant()
        val screen = Robolectric.buildActivity(CompassActivity::class.java).setup()
        val locations = shadowOf(screen.get().getSystemService(LocationManager::class.java))
        // Because permission is granted before launch, updates start during setup without a button
        // press.
        assertEquals(1, locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)
        screen.destroy()
        assertTrue(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty())
    }

    @Test
    fun withoutAProviderTheScreenAsksForGps() {
        grant()
        val activity = launch()
        val locations = shadowOf(activity.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        activity.mViewDataBinding.btn1.performClick()
        assertEquals("请打开GPS", ShadowToast.getTextOfLatestToast())
        // When no provider is enabled, no position is written, so the latitude text stays empty.
        assertEquals("", activity.mViewDataBinding.tvLat.text.toString())
    }
}
