/*
 * Copies the hour, minute and second pickers into the edited alarm and stores it under its id,
 * replacing any alarm with that id. It then persists the store and closes the screen. With no
 * alarm, the click does nothing and the screen stays open.
 */
package module.app.core.listener

import android.view.View
import com.clock.app.helper.AlarmDataStore
import com.quarevex.djsmf.ui.AlarmEditActivity

/**
 * Stores the edited alarm, switched on, with the picked time, and closes the screen.
 */
class SaveClickListener(private val activity: AlarmEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = activity.alarmItem ?: return
        val binding = activity.mViewDataBinding
        item.timeH = binding.pickerHour.value
        item.timeM = binding.pickerMinute.value
        item.timeS = binding.pickerSecond.value
        item.isOpen = true
        AlarmDataStore.alarmItems[item.id] = item
        AlarmDataStore.save()
        activity.finish()
    }
}
