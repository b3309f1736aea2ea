/*
 * RecordsConsumer passes each loaded list to onRecordsLoaded; insert and delete each carry a
 * single id.
 */
package module.vendor.app.ui.countdown.data

import com.quarevex.djsmf.bean.ThingsRecord

/**
 * Receives the countdown records loaded from Room, and the outcome of an insert or delete.
 */
interface ThingsRecordCallback {
    fun onRecordsLoaded(records: List<ThingsRecord>)

    fun insert(id: Long)

    fun delete(id: Int)
}
