/*
 * Restores an edited record's time when the page opens.
 */
package com.quarevex.djsmf.ui.worktime1

/**
 * Once the page is laid out, takes the edited record's minutes as the chosen time and marks them
 * in the hours grid.
 */
class EditRecordRunnable(private val activity: AddRecordActivity) : Runnable {
    override fun run() {
        val record = activity.editingRecord ?: return
        activity.selectedCount = record.minutes
        // Without the adapter, only selectedCount is restored.
        val timeAdapter = activity.timeAdapter ?: return
        // The grid holds hours, so the minutes are divided by 60 and matched exactly: 90 minutes
        // finds 1.5, while 100 minutes (1.666…) matches nothing and leaves the grid unmarked.
        val position = timeAdapter.data.indexOf(record.minutes / 60.0)
        if (position >= 0) {
            timeAdapter.selectedPosition = position
            timeAdapter.notifyDataSetChanged()
            activity.mViewDataBinding.rvList.scrollToPosition(position)
        }
    }
}
