/*
 * Opens the shared work-time picker titled 下班时间 for the end-time field.
 */
package lib.app.base.action

import android.view.View
import com.quarevex.djsmf.ui.WorkTimeSetActivity

/**
 * Picks the end time, hour and minute, into the form's textSecond.
 */
class WorkTimeEndClickListener(private val activity: WorkTimeSetActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        showWorkTimePicker(activity, "下班时间", activity.mViewDataBinding.textSecond)
    }
}
