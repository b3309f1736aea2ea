/*
 * Opens a date picker preset to the page's year, month and day, and writes the pick back to them
 * and to the date label.
 */
package com.quarevex.djsmf.ui.worktime1

import android.app.DatePickerDialog
import android.view.View
import com.clock.app.helper.ServerUrlConfig

/**
 * Picks the record's date.
 */
class DateClickListener(private val activity: AddRecordActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        DatePickerDialog(activity, { _, year, month, day ->
            activity.year = year
            // The picker counts months from 0 and the page from 1: picking the third month gives 2
            // here, 3 is stored, and the preset subtracts 1 again.
            activity.month = month + 1
            activity.day = day
            activity.mViewDataBinding.dateText.text =
                ServerUrlConfig.padZero(activity.month) + "月" + ServerUrlConfig.padZero(day) + "日"
        }, activity.year, activity.month - 1, activity.day).show()
    }
}
