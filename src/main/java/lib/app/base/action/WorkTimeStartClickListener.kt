/*
 * Shows a time picker for a work-time field and writes the picked hour and minute back into that
 * field as text. showWorkTimePicker holds the dialog setup, so it can fill any TextView.
 */
package lib.app.base.action

import android.view.View
import android.widget.TextView
import com.dalnomex.tools.widgets.TimePickerDialog
import com.quarevex.djsmf.ui.WorkTimeSetActivity

/**
 * Picks the start time, hour and minute, into the form's textFirst.
 */
class WorkTimeStartClickListener(private val activity: WorkTimeSetActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        showWorkTimePicker(activity, "上班时间", activity.mViewDataBinding.textFirst)
    }
}

/**
 * Shows the time picker with hour and minute only; the picked time goes into field as "HH:mm".
 */
internal fun showWorkTimePicker(activity: WorkTimeSetActivity, title: String, field: TextView) {
    val dialog = TimePickerDialog(activity)
    dialog.onShown = {
        dialog.showTimeViews()
        dialog.setTitle(title)
    }
    // The date parts of the callback are ignored. %02d pads each part to two digits, so 9 and 5
    // become 09:05.
    dialog.onTimeSelected = { _, _, _, hour, minute ->
        field.text = "%02d:%02d".format(hour, minute)
    }
    dialog.show(activity.supportFragmentManager, title)
}
