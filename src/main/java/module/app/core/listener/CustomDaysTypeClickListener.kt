/*
 * Each click selects alarm type 2 through the editor's updateTypeSelection, passing false as the
 * second argument.
 */
package module.app.core.listener

import android.view.View
import com.quarevex.djsmf.ui.AlarmEditActivity

/**
 * Type 2: the alarm rings on the chosen weekdays.
 */
class CustomDaysTypeClickListener(private val activity: AlarmEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.updateTypeSelection(2, false)
}
