/*
 * Handles taps on the child views of a work-type row. The row edits through the dialog, the switch
 * toggles enabled, and the button deletes. Each change sets needReset on the activity.
 */
package app.main.core.ui.listener

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.alarm.core.database.WorkTypeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.quarevex.djsmf.R
import com.quarevex.djsmf.ui.worktime1.SetSalaryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A work type's row edits it, its switch turns it on or off, its delete button removes it.
 */
class WorkTypeItemClickListener(private val activity: SetSalaryActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast requires the adapter to hold WorkTypeEntity rows.
        val type = adapter.data[position] as WorkTypeEntity
        when (view.id) {
            R.id.linear_item -> showWorkTypeDialog(activity, type)
            R.id.switch_enable -> {
                type.enabled = !type.enabled
                // Saves through the view model, while the row is redrawn at once from the flipped
                // in-memory value.
                activity.mViewModel.updateRecord(type)
                activity.needReset = true
                adapter.notifyItemChanged(position)
            }
            R.id.button_delete -> {
                // Removes the row from the list first. The database delete then runs on the IO
                // dispatcher with the entity captured above.
                adapter.removeAt(position)
                activity.needReset = true
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.mViewModel.workTypeDao.delete(type)
                }
            }
        }
    }
}
