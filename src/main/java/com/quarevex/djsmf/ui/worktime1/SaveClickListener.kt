/*
 * Checks the choices, fills a record on the main thread and writes it on the IO dispatcher, then
 * finishes the page on the main thread.
 */
package com.quarevex.djsmf.ui.worktime1

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.alarm.core.database.CalendarDay
import com.clock.app.helper.ServerUrlConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Stores the record (new or edited) with the chosen work type, minutes, its income at the type's
 * hourly wage and the remark, then closes the page.
 */
class SaveClickListener(private val activity: AddRecordActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val salary = activity.selectedSalary
        // The work type is checked before the time, so with neither chosen only the wage prompt
        // shows.
        if (salary == null) {
            activity.showToast("请选择工资类型")
            return
        }
        val minutes = activity.selectedCount
        if (minutes <= 0) {
            activity.showToast("请选择工时")
            return
        }
        val editing = activity.editingRecord
        // An edited record is filled in place and keeps its stored key for update; otherwise a
        // fresh CalendarDay is inserted.
        val record = editing ?: CalendarDay()
        record.year = activity.year.toString()
        // Month and day are stored as plain numbers, such as "3", which is the form the loaders'
        // monthly queries use.
        record.month = activity.month.toString()
        record.day = activity.day.toString()
        record.date = "${activity.year}-${ServerUrlConfig.padZero(activity.month)}-${ServerUrlConfig.padZero(activity.day)}"
        record.workType = salary.id
        record.typeName = salary.name
        // The wage is copied into the record, so later changes to the work type leave this
        // record's income as it was.
        record.salary = salary.hourlyWage
        record.minutes = minutes
        // 90 minutes at an hourly wage of 20 gives 90 / 60.0 × 20 = 30.0.
        record.income = minutes / 60.0 * salary.hourlyWage
        record.remark = activity.mViewDataBinding.remarkEdit.text.toString().trim()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            if (editing == null) activity.mViewModel.calendarDao.insert(record) else activity.mViewModel.calendarDao.update(record)
            withContext(Dispatchers.Main) {
                activity.finish()
            }
        }
    }
}
