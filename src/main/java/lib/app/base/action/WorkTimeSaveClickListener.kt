/*
 * Builds WorkTimeData from the form and hands it to WorkTimeStore before finishing.
 */
package lib.app.base.action

import android.view.View
import com.clock.app.helper.WorkTimeStore
import com.quarevex.djsmf.bean.WorkTimeData
import com.quarevex.djsmf.ui.WorkTimeSetActivity

/**
 * Stores the form as the work-clock setting, which an open work clock follows, and closes the
 * screen. A salary that is not a number counts as 0.
 */
class WorkTimeSaveClickListener(private val activity: WorkTimeSetActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = activity.mViewDataBinding
        WorkTimeStore.save(
            WorkTimeData(
                binding.editText.text.toString().trim().toDoubleOrNull() ?: 0.0,
                binding.textFirst.text.toString(),
                binding.textSecond.text.toString(),
                binding.textThird.text.toString()
            )
        )
        activity.finish()
    }
}
