/*
 * Holds one day's weather fields, each a nullable String defaulting to null.
 */
package com.quarevex.djsmf.bean

data class WeatherDayInfo(
    val time: String?=null,
    val day_weather:String?=null,
    val day_weather_code:String?=null,
    val day_wind_direction:String?=null,
    val max_degree:String?=null,
    val min_degree:String?=null
)
