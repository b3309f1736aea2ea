/*
 * Emits dao.getAll() as a single list and then completes. subscribeOn decides which thread reads
 * the database, and an exception from getAll reaches subscribers as onError.
 */
package module.vendor.app.util

import com.quarevex.djsmf.bean.ThingsRecord
import com.quarevex.djsmf.ui.calcul6.dao.ThingsRecordDao
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Emits every countdown record once, read on the subscribing thread.
 */
class ThingsObservableSource(private val dao: ThingsRecordDao) : ObservableOnSubscribe<List<ThingsRecord>> {
    override fun subscribe(emitter: ObservableEmitter<List<ThingsRecord>>) {
        emitter.onNext(dao.getAll())
        emitter.onComplete()
    }
}
