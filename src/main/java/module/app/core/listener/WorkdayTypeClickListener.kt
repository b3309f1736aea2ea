package module.app.core.listener

import android.view.View
import com.quarevex.djsmf.ui.AlarmEditActivity

/**
 * Type 1: the alarm rings on workdays.
 */
class WorkdayTypeClickListener(private val activity: AlarmEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.updateTypeSelection(1, false)
}
