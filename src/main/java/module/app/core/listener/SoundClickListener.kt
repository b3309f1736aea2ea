/*
 * Lists the sound names in a dialog. The picked name's value goes to the edited alarm, with null
 * meaning the default ringtone, and the name goes to the sound field.
 */
package module.app.core.listener

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.quarevex.djsmf.ui.AlarmEditActivity

/**
 * Picks the alarm's sound: null is the default alarm ringtone, otherwise a raw resource name.
 */
class SoundClickListener(
    private val activity: AlarmEditActivity,
    private val options: Map<String, String?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val names = options.keys.toTypedArray()
        AlertDialog.Builder(activity)
            .setItems(names) { _, which ->
                activity.alarmItem?.sound = options[names[which]]
                activity.mViewDataBinding.tvSound.text = names[which]
            }
            .show()
    }
}
