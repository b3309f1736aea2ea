/*
 * Makes the tapped cell the only selected one, redraws the grid and stores the time.
 */
package com.quarevex.djsmf.ui.worktime1

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlin.math.roundToInt

/**
 * Chooses the tapped hours of the grid as the record's time, in minutes.
 */
class TimeOptionClickListener(private val activity: AddRecordActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val timeAdapter = activity.timeAdapter ?: return
        timeAdapter.selectedPosition = position
        timeAdapter.notifyDataSetChanged()
        // The grid holds hours, so 1.5 hours becomes (1.5 × 60).roundToInt() = 90 minutes.
        activity.selectedCount = (timeAdapter.data[position] * 60).roundToInt()
    }
}
