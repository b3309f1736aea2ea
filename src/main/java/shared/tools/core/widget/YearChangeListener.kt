/*
 * Ignores the old and new values and calls the dialog's updateDayPicker, the same call that the
 * month listener makes.
 */
package shared.tools.core.widget

import com.dalnomex.tools.widgets.TimePickerDialog
import com.shawnlin.numberpicker.NumberPicker

/**
 * Another year can change February's length, so the day range follows it.
 */
class YearChangeListener(private val dialog: TimePickerDialog) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        dialog.updateDayPicker()
    }
}
