/*
 * Supplies the salary screen with the work-type DAO and writes edited work types back to it off
 * the main thread.
 */
package com.quarevex.djsmf.ui.worktime1

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.alarm.core.database.WorkTypeDao
import app.alarm.core.database.WorkTypeEntity
import com.quarevex.djsmf.database.AppDatabase
import com.svkj.basemvvm.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetSalaryViewModel(application: Application) : BaseViewModel(application) {

    val database: AppDatabase = AppDatabase.getInstance(application.applicationContext)
    val workTypeDao: WorkTypeDao = database.workTypeDao()

    /**
     * 更新数据
     */
    fun updateRecord(workTypeEntity: WorkTypeEntity) {
        // The update is fire-and-forget: callers get no completion signal, and it is cancelled if
        // the view model is cleared before it runs, so the list must be reloaded to show the
        // change.
        viewModelScope.launch(Dispatchers.IO) {
            workTypeDao.update(workTypeEntity)
        }
    }
}
