package com.quarevex.djsmf.ui.worktime1

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.alarm.core.database.AlarmDao
import app.alarm.core.database.AlarmEntity
import com.quarevex.djsmf.database.AppDatabase
import com.svkj.basemvvm.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetSalaryViewModel(application: Application) : BaseViewModel(application) {

    val database: AppDatabase = AppDatabase.getInstance(application.applicationContext)
    val workTypeDao: AlarmDao = database.workTypeDao()

    /**
     * 更新数据
     */
    fun updateRecord(workTypeEntity: AlarmEntity) {
        // The update runs on IO and returns nothing to the caller. It is cancelled if the view
        // model is cleared before it runs.
        viewModelScope.launch(Dispatchers.IO) {
            workTypeDao.update(workTypeEntity)
        }
    }
}
