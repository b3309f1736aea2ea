/*
 * Deletes the record being edited through calendarDao on the IO dispatcher, then finishes the
 * page.
 */
package com.quarevex.djsmf.ui.worktime1

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Deletes the edited record and closes the page.
 */
class DeleteClickListener(private val activity: AddRecordActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A new record has nothing stored yet, so the tap does nothing.
        val record = activity.editingRecord ?: return
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.mViewModel.calendarDao.delete(record)
            // finish is a UI call, so it runs back on the main thread once the delete is done.
            withContext(Dispatchers.Main) {
                activity.finish()
            }
        }
    }
}
