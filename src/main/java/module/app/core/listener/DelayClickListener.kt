/*
 * Shows the option names in a list dialog. The picked name's duration is stored on the edited
 * alarm, and the name is shown in the delay field.
 */
package module.app.core.listener

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.quarevex.djsmf.ui.AlarmEditActivity

/**
 * Picks how long "stop" puts the alarm off.
 */
class DelayClickListener(
    private val activity: AlarmEditActivity,
    private val options: Map<String, Long>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val names = options.keys.toTypedArray()
        AlertDialog.Builder(activity)
            .setItems(names) { _, which ->
                activity.alarmItem?.delayTime = options.getValue(names[which])
                activity.mViewDataBinding.tvDelayTime.text = names[which]
            }
            .show()
    }
}
