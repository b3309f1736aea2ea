/*
 * Pairs one sub-index's optional name with its optional, mutable info text.
 */
package com.quarevex.djsmf.bean

data class WeatherIndexInfo(
    val name: String? = null,
    var info: String? = null
)
