/*
 * Shows a compass and the device's current location. initView looks up the magnetic and
 * acceleration sensors and, if both permissions are granted, starts a location request. The sensor
 * listener is registered in onResume and removed in onStop and onDestroy. requestLocation picks an
 * enabled provider, shows any cached fix at once and then subscribes locationListener.
 * updateLocation drops that subscription, turns the fix into an address and coordinate texts, and
 * starts a background ReverseGeocodeTask with the province and city.
 */
package com.quarevex.djsmf.ui.compass1

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.quarevex.djsmf.BR
import com.quarevex.djsmf.R
import com.quarevex.djsmf.databinding.ActivityCompassBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import main.app.core.ui.compass.AddressCallback
import main.app.core.ui.compass.CompassSensorListener
import main.app.core.ui.compass.LocationUpdates
import main.app.core.ui.compass.RequestClick
import main.app.core.ui.compass.StopClick
import lib.app.base.util.AdHelper
import main.app.core.util.CoordinateFormatter
import main.app.core.util.ReverseGeocodeTask

class CompassActivity : MvvmActivity<ActivityCompassBinding, BaseViewModel>() {

    companion object {
        private const val ZERO = 0
    }

    /**
     * Set in initView, which must run before onResume because onResume dereferences it with `!!`.
     */
    var sensorManager : SensorManager? = null
    var magneticSensor : Sensor? = null
    var accelerometer : Sensor ?= null
    /**
     * Neither degree nor azimuth is assigned in this class. They are public so that objects built
     * with this activity can reach them.
     */
    var degree = ZERO
    var azimuth = 0f
    var locationManager : LocationManager? = null
    /**
     * These strings stay empty until updateLocation gets at least one address back from the
     * geocoder.
     */
    var latitudeStr = ""
    var longitudeStr = ""
    var addressStr = ""
    /**
     * Stays null when either sensor is missing, because the listener is only created in the else
     * branch of initView.
     */
    var sensorListener : SensorEventListener ?= null

    /**
     * One instance is built with the activity and passed both to requestLocationUpdates and to
     * removeUpdates, so each removal matches the registration.
     */
    val locationListener : LocationListener = LocationUpdates(this)

    override fun getLayoutId() = R.layout.activity_compass

    override fun getBindingVariable() = BR.baseViewModel

    override fun getViewModel(): BaseViewModel = provideViewModel(BaseViewModel::class.java)

    override fun initData() {
        val adContainer = mViewDataBinding.adContainer
        AdHelper.getInstance().showFeedAd(adContainer.context, adContainer, 11, "指南针信息流", null)
    }

    override fun initView() {
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        magneticSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // The compass needs both sensors. If either is absent, only a toast is shown and no
        // listener is created.
        if (magneticSensor == null || accelerometer == null) {
            Toast.makeText(this, "设备不支持所需传感器或被系统限制", Toast.LENGTH_SHORT).show()
        }else{
            sensorListener = CompassSensorListener(this)
        }
        // Location is fetched at startup only when coarse and fine permissions are both already
        // granted. Otherwise nothing is requested here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)==(PackageManager.PERMISSION_GRANTED)){
            requestLocation()
        }
        mViewDataBinding.btn1.setOnClickListener(RequestClick(this))
        mViewDataBinding.btn2.setOnClickListener(StopClick(this))
    }

    /**
     * The permission lint is suppressed. The call in initView comes only after both location
     * permissions have been checked.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        var locationProvider = ""
        // getProviders(true) returns only enabled providers. The network provider is preferred
        // over GPS. If neither is enabled, a toast is shown and the empty string skips the rest of
        // the method.
        val providerList = locationManager!!.getProviders(true)
        locationProvider = if(providerList.contains(LocationManager.NETWORK_PROVIDER)){
            LocationManager.NETWORK_PROVIDER
        }else if (providerList.contains(LocationManager.GPS_PROVIDER)){
            LocationManager.GPS_PROVIDER
        }else{
            showToast("请打开GPS")
            ""
        }
        if(locationProvider.isNotEmpty()){
            // A cached fix, if there is one, fills the views at once instead of waiting for the
            // first update.
            val location = locationManager!!.getLastKnownLocation(locationProvider)
            if(location!=null){
                updateLocation(location)
            }
            // Updates come at most every 1000 ms and only after at least 5 m of movement. The call
            // runs after updateLocation has removed the listener, so the subscription is still
            // made.
            locationManager!!.requestLocationUpdates(locationProvider,1000L,5f,locationListener)
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateLocation(location : Location){
        // Stops further updates once a fix arrives, so each subscription delivers its first fix
        // and nothing more.
        locationManager?.removeUpdates(locationListener)
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            // Asks for at most one address. A null or empty result leaves every field and view
            // unchanged.
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            if(addresses != null && addresses.isNotEmpty()) {
                val address = addresses[0]
                val province = address.adminArea
                val city = address.locality
                val sub = address.subLocality
                val name = address.featureName
                // Null parts are dropped and the rest joined with no separator, so city "A", sub
                // null and name "B" give "AB". The province is not shown but is passed to the
                // task.
                addressStr = listOfNotNull(city, sub, name).joinToString("")
                mViewDataBinding.btn1.text = addressStr
                latitudeStr = CoordinateFormatter.format(location.latitude)
                longitudeStr = CoordinateFormatter.format(location.longitude)
                mViewDataBinding.tvLat.text = latitudeStr
                mViewDataBinding.tvLon.text = longitudeStr
                // runs the lookup task for the province and city in the background
                CoroutineScope(Dispatchers.IO).launch(
                    block = ReverseGeocodeTask(
                        province,
                        city,
                        AddressCallback(this, location)
                    )
                )
            }
        } catch (e: IOException) {
            // A geocoder IOException is only printed, and the texts keep their previous values.
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The `?.` calls skip managers that were never obtained.
        sensorManager?.unregisterListener(sensorListener)
        locationManager?.removeUpdates(locationListener)
    }

    override fun onResume() {
        super.onResume()
        // The same listener is registered once per sensor, so it receives events from both at the
        // normal delay.
        sensorManager!!.registerListener(
            sensorListener,
            magneticSensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
        sensorManager!!.registerListener(
            sensorListener,
            accelerometer,
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    override fun onStop() {
        super.onStop()
        // Sensor events stop while the activity is not visible. onResume registers the listener
        // again.
        sensorManager?.unregisterListener(sensorListener)
    }
}
