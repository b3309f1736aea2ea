/*
 * Runs the geocoder lookup on the IO dispatcher, falls back to the province and city when the
 * lookup gives nothing, and delivers the text through AddressCallback.onAddress on the main
 * dispatcher.
 */
package main.app.core.util

import android.location.Geocoder
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import main.app.core.ui.compass.AddressCallback

/**
 * Looks up the full address of the callback's location off the main thread and hands it to the
 * callback on the main thread. Without an answer the address is the province and city already known.
 * It is a suspend function of the scope, the same function type as `suspend CoroutineScope.() -> Unit`
 * that launch takes (a receiver type is not allowed as a supertype).
 */
class ReverseGeocodeTask(
    private val province: String?,
    private val city: String?,
    private val callback: AddressCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null result falls back to the province and city, with nulls dropped and a repeat
        // removed: equal province and city print once, and both null give an empty string.
        val address = withContext(Dispatchers.IO) {
            val location = callback.location
            // Only IOException is caught here; an empty result list or a null address line also
            // ends as null.
            try {
                Geocoder(callback.activity, Locale.getDefault())
                    .getFromLocation(location.latitude, location.longitude, 1)
                    ?.firstOrNull()?.getAddressLine(0)
            } catch (e: IOException) {
                null
            }
        } ?: listOfNotNull(province, city).distinct().joinToString("")
        // The callback updates views, so it runs on the main dispatcher.
        withContext(Dispatchers.Main) { callback.onAddress(address) }
    }
}
