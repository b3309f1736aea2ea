/*
 * Appends a lap row to the adapter and scrolls the list to it.
 */
package lib.app.base.action

import android.view.View
import com.quarevex.djsmf.bean.StopwatchBean
import com.quarevex.djsmf.ui.StopwatchActivity

/**
 * Takes a lap: adds a row with the lap's number and the stopwatch's time, and shows it.
 */
class StopwatchRecordClickListener(private val activity: StopwatchActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val adapter = activity.adapter
        // Laps are numbered from the row count: with two laps listed, the new one is "计次 3".
        adapter.addData(StopwatchBean("计次 ${adapter.data.size + 1}", StopwatchStepUpdater.format(activity.ticker.time)))
        activity.mViewDataBinding.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }
}
