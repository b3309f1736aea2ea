/*
 * Rounds to whole seconds before splitting, so carries land in minutes and degrees: 0.99999
 * becomes 3600 s and prints 1°0′0″ rather than 0°59′60″.
 */
package main.app.core.util

import kotlin.math.abs
import kotlin.math.roundToLong

/**
 * Writes a latitude or longitude in degrees, minutes and seconds, e.g. 39°54′15″ (south and west
 * keep their minus sign).
 */
object CoordinateFormatter {

    fun format(value: Double): String {
        val seconds = (abs(value) * 3600).roundToLong()
        // A value that rounds to 0 s gets no sign, so −0.0001 prints 0°0′0″.
        val sign = if (value < 0 && seconds > 0) "-" else ""
        return "$sign${seconds / 3600}°${seconds % 3600 / 60}′${seconds % 60}″"
    }
}
