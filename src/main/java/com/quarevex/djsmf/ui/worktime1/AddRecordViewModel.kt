/*
 * Holds the add-record screen's shared state and data access. selectedSalaryIdLiveData and
 * timeModeLiveData both start at 0. Each BindingCommand wraps an action class given this view
 * model, and the DAOs come from the AppDatabase instance.
 */
package com.quarevex.djsmf.ui.worktime1

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.quarevex.djsmf.database.AppDatabase
import com.mvvm.base.binding.command.BindingCommand
import com.svkj.basemvvm.base.BaseViewModel

class AddRecordViewModel(application: Application) : BaseViewModel(application) {
    val selectedSalaryIdLiveData = MutableLiveData(0)

    val recordsLoader = BindingCommand<Any>(RecordsLoaderAction(this))

    val salaryLoader = BindingCommand<Any>(SalaryLoaderAction(this))

    val dailyTotalLoader = BindingCommand<Any>(DailyTotalLoaderAction(this))

    val monthlyTotalLoader = BindingCommand<Any>(MonthlyTotalLoaderAction(this))

    val tagLoader = BindingCommand<Any>(TagLoaderAction(this))

    val summaryLoader = BindingCommand<Any>(SummaryLoaderAction(this))

    val timeModeLiveData = MutableLiveData(0)

    val holidayLoader = BindingCommand<Any>(HolidayLoaderAction(this))

    val overtimeLoader = BindingCommand<Any>(OvertimeLoaderAction(this))

    val database = AppDatabase.getInstance(application.applicationContext)

    /**
     * calendarDao and workTypeDao are initialized in declaration order after database, so they
     * must stay below it.
     */
    val calendarDao = database.calendarDao()

    val workTypeDao = database.workTypeDao()
}
