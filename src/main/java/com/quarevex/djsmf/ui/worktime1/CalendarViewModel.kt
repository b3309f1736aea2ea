/*
 * Gives the calendar screen the shared database instance and its calendar DAO; it runs no queries
 * itself.
 */
package com.quarevex.djsmf.ui.worktime1

import android.app.Application
import app.alarm.core.database.CalendarDao
import com.quarevex.djsmf.database.AppDatabase
import com.svkj.basemvvm.base.BaseViewModel

class CalendarViewModel(application: Application) : BaseViewModel(application) {

    val database: AppDatabase = AppDatabase.getInstance(application.applicationContext)
    val calendarDao: CalendarDao = database.calendarDao()

}
