/*
 * The event editor's delete button removes the edited record off the main thread. Then, on the
 * main thread, it fires the shared refresh callback and closes the screen.
 */
package com.app.common.ui.things

import android.view.View
import com.quarevex.djsmf.ui.calcul6.AddNewActivity
import com.quarevex.djsmf.ui.calcul6.dao.ThingsDataBase
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import module.vendor.app.util.RefreshBus

/**
 * Deletes the edited event, then reloads the list and closes the screen.
 */
class DeleteClickListener(private val activity: AddNewActivity, private val database: ThingsDataBase) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing when the activity has no record loaded.
        val record = activity.thingsRecord ?: return
        // fromAction defers the delete until subscription, and subscribeOn runs it on the IO
        // scheduler.
        Completable.fromAction { database.recordDao().delete(record) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                RefreshBus.refreshCallback?.invoke()
                activity.finish()
            }
    }
}
