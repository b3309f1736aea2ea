/*
 * The event editor's save button copies the trimmed name from the text field into the record. It
 * writes the record on the IO scheduler, then refreshes and finishes on the main thread.
 */
package com.app.common.ui.things

import android.view.View
import com.quarevex.djsmf.ui.calcul6.AddNewActivity
import com.quarevex.djsmf.ui.calcul6.dao.ThingsRecordDao
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import module.vendor.app.util.RefreshBus

/**
 * Stores the event under its typed name (a new one is inserted, an existing one updated), then
 * reloads the list and closes the screen.
 */
class SaveClickListener(
    private val activity: AddNewActivity,
    private val isNew: Boolean,
    private val dao: ThingsRecordDao
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing is saved when no record is loaded.
        val record = activity.thingsRecord ?: return
        record.things = activity.mViewDataBinding.edThings.text.toString().trim()
        Completable.fromAction {
            // For a new record, the row id returned by insert is stored back, narrowed from Long
            // to Int.
            if (isNew) record.id = dao.insert(record).toInt() else dao.update(record)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                RefreshBus.refreshCallback?.invoke()
                activity.finish()
            }
    }
}
