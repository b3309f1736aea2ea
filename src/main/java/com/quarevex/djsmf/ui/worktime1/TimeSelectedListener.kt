/*
 * Converts the wheel's pick into selectedCount minutes.
 */
package com.quarevex.djsmf.ui.worktime1

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener

/**
 * Takes the wheel's hours and minutes as the record's time, in minutes.
 */
class TimeSelectedListener(private val activity: AddRecordActivity) : OnTimeSelectedListener {
    override fun onTimeSelected(hour: Int, minute: Int, second: Int) {
        // Seconds are dropped: 1 h 30 min 45 s gives 1 × 60 + 30 = 90.
        activity.selectedCount = hour * 60 + minute
    }
}
