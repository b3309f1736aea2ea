/*
 * Any change of the month picker, whatever the old and new values, makes the dialog call
 * updateDayPicker.
 */
package shared.tools.core.widget

import com.dalnomex.tools.widgets.TimePickerDialog
import com.shawnlin.numberpicker.NumberPicker

/**
 * The day range follows the picked month's length.
 */
class MonthChangeListener(private val dialog: TimePickerDialog) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        dialog.updateDayPicker()
    }
}
