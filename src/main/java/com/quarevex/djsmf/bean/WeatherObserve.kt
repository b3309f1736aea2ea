/*
 * Holds current conditions with every value as a nullable string, so numeric use needs parsing by
 * the caller.
 */
package com.quarevex.djsmf.bean

data class WeatherObserve (
    val degree: String? = null,
    val humidity: String? = null,
    val precipitation: String? = null,
    val pressure: String? = null,
    val weather: String? = null,
    val weather_code: String? = null,
    val wind_power: String? = null,
    val wind_direction_name: String? = null,
    val update_time: String? = null
)
