/*
 * Holds the timers in memory. save writes the whole list as JSON to preferences and then calls the
 * single onChanged callback, if one is set.
 */
package com.clock.app.helper

import com.google.gson.Gson
import com.quarevex.djsmf.MyApplication
import com.quarevex.djsmf.bean.TimerItem
import util.ClockSettings

/**
 * The saved timers, persisted as JSON under "dataListTimerHelper".
 */
object TimerDataStore {
    var timerList: MutableList<TimerItem> = mutableListOf()

    val timers: Collection<TimerItem>
        get() = timerList

    /**
     * Holds only one listener; setting it replaces the previous one.
     */
    var onChanged: (() -> Unit)? = null

    fun save() {
        ClockSettings.putPreference(MyApplication.getInstance(), "dataListTimerHelper", Gson().toJson(timerList))
        onChanged?.invoke()
    }
}
