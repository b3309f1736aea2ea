/*
 * Each click selects alarm type 0 through the editor's updateTypeSelection, passing false as the
 * second argument.
 */
package module.app.core.listener

import android.view.View
import com.quarevex.djsmf.ui.AlarmEditActivity

/**
 * Type 0: the alarm rings once.
 */
class RingOnceTypeClickListener(private val activity: AlarmEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.updateTypeSelection(0, false)
}
