/*
 * Holds one hour's weather entry: a date label with a fixed default, an Int image defaulting to 0,
 * and nullable strings for the other fields.
 */
package com.quarevex.djsmf.bean

data class WeatherHourInfo(var dateStr: String="现在",
                           var img: Int = 0,
                           var weather: String?=null,
                           var degree: String?=null,
                           var weather_code:String?=null,
                           var update_time:String?=null)
