/*
 * Turns the three pickers into a duration and opens TimerDetailActivity with a timer for it. When
 * the selected timer does not match the duration, a new timer is saved to TimerDataStore first.
 */
package lib.app.base.action

import android.content.Intent
import android.view.View
import com.clock.app.helper.TimerDataStore
import com.quarevex.djsmf.adapter.TimerAdapter
import com.quarevex.djsmf.bean.TimerItem
import com.quarevex.djsmf.ui.TimerDetailActivity
import com.quarevex.djsmf.ui.TimerListActivity

/**
 * The pickers' "完成": counts down the picked duration in TimerDetailActivity. The selected timer
 * is used when the pickers still hold its duration; any other duration becomes a new saved timer.
 * A zero duration does nothing.
 */
class TimerAddClickListener(
    private val adapter: TimerAdapter,
    private val activity: TimerListActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A missing picker counts as 0: 1 h and 30 min with no seconds picker give 5,400 s, which
        // is 5,400,000 ms.
        val seconds = (activity.hourPicker?.value ?: 0) * 3600 + (activity.minutePicker?.value ?: 0) * 60 +
            (activity.secondPicker?.value ?: 0)
        if (seconds == 0) return
        val time = seconds * 1000L
        val selected = adapter.selectedItem
        // A new timer is added and saved before the detail screen opens.
        val timer = if (selected != null && selected.time == time) selected else TimerItem(time = time).also {
            TimerDataStore.timerList.add(it)
            TimerDataStore.save()
        }
        activity.startActivity(Intent(activity, TimerDetailActivity::class.java).putExtra("timer", timer))
    }
}
