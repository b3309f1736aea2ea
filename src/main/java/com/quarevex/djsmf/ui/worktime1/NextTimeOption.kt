/*
 * Adds 0.5 hours and never returns null: 1.0 gives 1.5.
 */
package com.quarevex.djsmf.ui.worktime1

/**
 * The next option of the hours grid: half an hour more.
 */
object NextTimeOption : (Double) -> Double? {
    override fun invoke(hours: Double): Double? = hours + 0.5
}
