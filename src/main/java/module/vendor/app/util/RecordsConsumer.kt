/*
 * RxJava Consumer that forwards each emitted record list to onRecordsLoaded unchanged, on whatever
 * thread the subscription delivers on.
 */
package module.vendor.app.util

import com.quarevex.djsmf.bean.ThingsRecord
import io.reactivex.functions.Consumer
import module.vendor.app.ui.countdown.data.ThingsRecordCallback

/**
 * Hands the loaded records to the callback.
 */
class RecordsConsumer(private val callback: ThingsRecordCallback) : Consumer<List<ThingsRecord>> {
    override fun accept(records: List<ThingsRecord>) {
        callback.onRecordsLoaded(records)
    }
}
