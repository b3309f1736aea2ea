/*
 * Looks up a day index in AlarmDataStore.weekNames; a negative or too-large index gives an empty
 * name.
 */
package com.clock.app.listener

import com.clock.app.helper.AlarmDataStore

/**
 * A weekly alarm's day (0 = Sunday) as its name in the row, e.g. 1 -> "一".
 */
object AlarmRepeatFormatter : (Int) -> CharSequence {
    override fun invoke(day: Int): CharSequence = AlarmDataStore.weekNames.getOrNull(day) ?: ""
}
