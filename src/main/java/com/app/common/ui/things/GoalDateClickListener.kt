/*
 * The event editor's date button opens a date picker at the record's current day. On a pick, it
 * stores that day's midnight and shows the date in two fields.
 */
package com.app.common.ui.things

import android.app.DatePickerDialog
import android.view.View
import com.quarevex.djsmf.ui.calcul6.AddNewActivity
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Picks the event's target day; the record keeps midnight of that day.
 */
class GoalDateClickListener(private val activity: AddNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val record = activity.thingsRecord ?: return
        val calendar = Calendar.getInstance().apply { timeInMillis = record.time }
        DatePickerDialog(activity, { _, year, month, day ->
            calendar.clear()
            // The clear above drops hour, minute and second, so the day starts at 00:00:00.000 in
            // the default time zone. The month is 0-based, as the picker gives it.
            calendar.set(year, month, day)
            record.time = calendar.timeInMillis
            val text = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
            activity.mViewDataBinding.edGoal.text = text
            activity.mViewDataBinding.tvGoalresult.text = text
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}
