/*
 * Keeps the work-clock setting in memory. save replaces it, writes it as JSON and then calls the
 * one onChanged callback.
 */
package com.clock.app.helper

import com.google.gson.Gson
import com.quarevex.djsmf.MyApplication
import com.quarevex.djsmf.bean.WorkTimeData
import util.ClockSettings

/**
 * The work-clock setting, persisted as JSON under "workDataStr".
 */
object WorkTimeStore {
    /**
     * Starts as null.
     */
    var workTimeData: WorkTimeData? = null

    var onChanged: (() -> Unit)? = null

    fun save(data: WorkTimeData) {
        workTimeData = data
        ClockSettings.putPreference(MyApplication.getInstance(), "workDataStr", Gson().toJson(data))
        onChanged?.invoke()
    }
}
