/*
 * Toggles one weekday in the alarm's repeat list, creating and attaching the list on first use. It
 * keeps the list in ascending order, so adding 3 to [1, 5] gives [1, 3, 5], then asks the editor
 * to refresh.
 */
package module.app.core.listener

import android.view.View
import com.quarevex.djsmf.ui.AlarmEditActivity

/**
 * Adds the weekday (0 = Sunday) to the alarm's repeat days, or takes it out.
 */
class WeekDayClickListener(
    private val view: View,
    private val activity: AlarmEditActivity,
    private val weekDay: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = activity.alarmItem ?: return
        val days = item.repeatDate ?: mutableListOf<Int>().also { item.repeatDate = it }
        if (days.contains(weekDay)) days.remove(weekDay) else days.add(weekDay)
        days.sort()
        activity.updateRepeatSelection(true)
    }
}
