/*
 * Geocoder shadow backed by one shared list that tests and the start runner fill before the screen
 * asks for an address.
 */
package com.quarevex.djsmf.ui.compass1

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * Geocoder shadow whose every instance answers with [addresses] (Robolectric's ShadowGeocoder is
 * set per instance, and the screen makes its own).
 */
@Implements(Geocoder::class)
class PresetGeocoder {

    /**
     * The coordinates are ignored, and at most maxResults entries are returned; an empty list
     * gives no address.
     */
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        addresses.take(maxResults)

    companion object {
        @JvmStatic
        var addresses: List<Address> = emptyList()

        // Robolectric runs this resetter between tests, so addresses set in one test never reach
        // the next.
        @Resetter
        @JvmStatic
        fun reset() {
            addresses = emptyList()
        }
    }
}
