/*
 * Reads the five picker views' current values and passes them, in that order, to the dialog's
 * optional onTimeSelected callback before dismissing the dialog.
 */
package shared.tools.core.widget

import android.view.View
import com.dalnomex.tools.widgets.TimePickerDialog

/**
 * The time picker's confirm button: hands the picked year, month (1..12), day, hour and minute to
 * onTimeSelected and closes the picker.
 */
class ConfirmClickListener(private val dialog: TimePickerDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null callback skips the call, but the dialog still closes.
        dialog.onTimeSelected?.invoke(
            dialog.yearPickView.value,
            dialog.monthPickView.value,
            dialog.dayPickView.value,
            dialog.hourPickView.value,
            dialog.minPickView.value
        )
        dialog.dismiss()
    }
}
