/*
 * Removes every saved timer with the shown timer's id, persists the list and finishes; with no
 * timer shown, it does nothing.
 */
package lib.app.base.action

import android.view.View
import com.clock.app.helper.TimerDataStore
import com.quarevex.djsmf.ui.TimerDetailActivity

/**
 * Deletes the timer from the saved timers and closes the screen.
 */
class TimerDetailDeleteListener(private val activity: TimerDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = activity.timerItem ?: return
        TimerDataStore.timerList.removeAll { it.id == item.id }
        TimerDataStore.save()
        activity.finish()
    }
}
