/*
 * Dismisses the given picker on click and never calls its onTimeSelected callback.
 */
package shared.tools.core.widget

import android.view.View
import com.dalnomex.tools.widgets.TimePickerDialog

/**
 * The time picker's close button: closes it without picking.
 */
class CloseClickListener(private val dialog: TimePickerDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
