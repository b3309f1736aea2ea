/*
 * Bundles one city's current observation, hourly and daily forecasts keyed by string, and index
 * data.
 */
package com.quarevex.djsmf.bean

data class WeatherInfo(
    val cityName: String = "",
    val observe: WeatherObserve? = null,
    val forecast_1h: Map<String, WeatherHourInfo>? = null,
    val forecast_24h: Map<String, WeatherDayInfo>? = null,
    val index: WeatherIndex? = null
)
