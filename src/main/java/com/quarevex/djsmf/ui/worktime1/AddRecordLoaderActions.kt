/*
 * Builds AddRecordViewModel's data loads as bindable commands. LoaderAction holds a receiver
 * lambda that runs against the view model, so each subclass only names a DAO query. call() runs
 * that query on the IO dispatcher and posts the answer to result, which the page observes. The
 * date helpers supply the keys the queries use: a zero-padded date string for queryByDate, and
 * plain year and month numbers for the monthly queries.
 */
package com.quarevex.djsmf.ui.worktime1

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.alarm.core.database.WorkTypeEntity
import app.alarm.core.database.CalendarDay
import com.mvvm.base.binding.command.BindingAction
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The commands of AddRecordViewModel. Each reads its DAO on IO for today or this month and posts the
// answer to its result.

open class LoaderAction<T>(
    private val viewModel: AddRecordViewModel,
    private val load: AddRecordViewModel.() -> T
) : BindingAction {
    /**
     * Written from a background thread, hence postValue. Values posted before the main thread
     * picks them up are merged, so the observer may see only the last one.
     */
    val result = MutableLiveData<T>()

    override fun call() {
        // viewModelScope cancels the load when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            result.postValue(viewModel.load())
        }
    }
}

private fun today(): String {
    val c = Calendar.getInstance()
    // Calendar.MONTH counts from 0, hence the +1: the third month and fifth day give a string
    // ending in "-03-05".
    return String.format(Locale.US, "%d-%02d-%02d", c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH])
}

private fun thisYear(): String = Calendar.getInstance()[Calendar.YEAR].toString()

/**
 * Unpadded, so the third month is "3", which is the form SaveClickListener stores in a record's
 * month.
 */
private fun thisMonth(): String = (Calendar.getInstance()[Calendar.MONTH] + 1).toString()

/** Today's records. */
class RecordsLoaderAction(viewModel: AddRecordViewModel) :
    LoaderAction<List<CalendarDay>>(viewModel, { calendarDao.queryByDate(today()) })

/** Every work type with its hourly wage. */
class SalaryLoaderAction(viewModel: AddRecordViewModel) :
    LoaderAction<List<WorkTypeEntity>>(viewModel, { workTypeDao.getAll() })

/** Today's income. */
class DailyTotalLoaderAction(viewModel: AddRecordViewModel) :
    LoaderAction<Double>(viewModel, { calendarDao.queryByDate(today()).sumOf { it.income } })

/** This month's income. */
class MonthlyTotalLoaderAction(viewModel: AddRecordViewModel) :
    LoaderAction<Double>(viewModel, { calendarDao.sumByMonth(thisYear(), thisMonth()) })

/** The enabled work types, which are the tags of the add page. */
class TagLoaderAction(viewModel: AddRecordViewModel) :
    LoaderAction<List<WorkTypeEntity>>(viewModel, { workTypeDao.queryList(true) })

/** This month's records. */
class SummaryLoaderAction(viewModel: AddRecordViewModel) :
    LoaderAction<List<CalendarDay>>(viewModel, { calendarDao.queryByMonth(thisYear(), thisMonth()) })

/** The days of this month that have records, the days the calendar marks "假". */
class HolidayLoaderAction(viewModel: AddRecordViewModel) :
    LoaderAction<List<String>>(viewModel, { calendarDao.queryByMonth(thisYear(), thisMonth()).map { it.day }.distinct() })

/** This month's minutes worked. */
class OvertimeLoaderAction(viewModel: AddRecordViewModel) :
    LoaderAction<Int>(viewModel, { calendarDao.sumTimeByMonth(thisYear(), thisMonth()) })
