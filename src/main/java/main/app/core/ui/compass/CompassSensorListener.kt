/*
 * Keeps the latest accelerometer and magnetometer readings. On each event from either sensor it
 * turns them into a rotation matrix and a heading, which it writes to the screen's azimuth and
 * degree and to the dial.
 */
package main.app.core.ui.compass

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.quarevex.djsmf.ui.compass1.CompassActivity
import kotlin.math.roundToInt

/**
 * Combines the latest accelerometer and magnetic readings into the heading (azimuth, 0 = north,
 * 90 = east) and turns the dial so that its north mark points north.
 */
class CompassSensorListener(private val activity: CompassActivity) : SensorEventListener {

    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var hasGravity = false
    private var hasGeomagnetic = false

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            // Only the first three values are copied. The two flags hold off any heading until
            // both sensors have reported at least once.
            Sensor.TYPE_ACCELEROMETER -> { event.values.copyInto(gravity, endIndex = 3); hasGravity = true }
            Sensor.TYPE_MAGNETIC_FIELD -> { event.values.copyInto(geomagnetic, endIndex = 3); hasGeomagnetic = true }
        }
        if (!hasGravity || !hasGeomagnetic) return
        val rotation = FloatArray(9)
        // getRotationMatrix returns false when the readings give no usable orientation, for
        // example in free fall; the last heading then stays.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return
        val orientation = SensorManager.getOrientation(rotation, FloatArray(3))
        // getOrientation gives an azimuth from −180 to 180 degrees; adding 360 and taking % 360
        // maps −90 to 270.
        activity.azimuth = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360f) % 360f
        // Rounding 359.7 gives 360, which this second % 360 turns into 0.
        activity.degree = activity.azimuth.roundToInt() % 360
        activity.mViewDataBinding.ivCompass.rotation = -activity.degree.toFloat()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
