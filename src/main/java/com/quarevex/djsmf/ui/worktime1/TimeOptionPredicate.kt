/*
 * Keeps options up to and including 24.0 hours; 24.5 fails.
 */
package com.quarevex.djsmf.ui.worktime1

/**
 * The hours grid goes up to a whole day.
 */
object TimeOptionPredicate : (Double) -> Boolean {
    override fun invoke(hours: Double): Boolean = hours <= 24.0
}
