/*
 * The add button of the wage settings opens the work-type dialog with no type, so confirming
 * inserts a new row.
 */
package app.main.core.ui.listener

import android.view.View
import com.quarevex.djsmf.ui.worktime1.SetSalaryActivity

/**
 * Adds a work type with its hourly wage.
 */
class SaveClickListener(private val activity: SetSalaryActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        showWorkTypeDialog(activity, null)
    }
}
