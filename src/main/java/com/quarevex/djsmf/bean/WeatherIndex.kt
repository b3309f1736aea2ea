/*
 * Holds one index entry with eight optional sub-indexes, which initKeyMap can gather into keyMap
 * for lookup by string key.
 */
package com.quarevex.djsmf.bean

data class WeatherIndex(
    val name: String? = null,
    val key: String = "",
    val img: Int = 0,//存的默认图标
    var info: String? = null,
    val comfort: WeatherIndexInfo? = null,
    val morning: WeatherIndexInfo? = null,
    val sunscreen: WeatherIndexInfo? = null,
    val heatstroke: WeatherIndexInfo? = null,
    val fish: WeatherIndexInfo? = null,
    val carwash: WeatherIndexInfo? = null,
    val sports: WeatherIndexInfo? = null,
    val umbrella: WeatherIndexInfo? = null,
    var keyMap: Map<String,WeatherIndexInfo?>? = null
){
    /**
     * keyMap stays null unless passed in or set here; an absent sub-index still gets its key,
     * mapped to null.
     */
    fun initKeyMap(){
        keyMap = mapOf(
            "comfort" to comfort,
            "morning" to morning,
            "sunscreen" to sunscreen,
            "heatstroke" to heatstroke,
            "fish" to fish,
            "carwash" to carwash,
            "sports" to sports,
            "umbrella" to umbrella
        )
    }
}
