/*
 * TimerAdapter is the timer list adapter, on the same ad-capable base. convert shows each
 * TimerItem's name and its duration as HH:MM:SS. It highlights the row whose item equals
 * selectedItem. A row click goes to TimerSelectClickListener, which receives the adapter and the
 * onSelectChange callback. The alarmInfo view gets a delete listener. Because the selection is
 * stored on the adapter, every rebind reflects it.
 */
package com.quarevex.djsmf.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarevex.djsmf.R
import com.quarevex.djsmf.bean.TimerItem
import com.dalnomex.tools.utils.AdMultiItemQuickAdapter

import com.clock.app.listener.TimerDeleteClickListener
import com.clock.app.listener.TimerSelectClickListener
import lib.app.base.util.AdHelper

import java.util.concurrent.TimeUnit

class TimerAdapter(
    var onSelectChange: (TimerItem) -> Unit,
) : AdMultiItemQuickAdapter<TimerItem, BaseViewHolder>(
    R.layout.timer_item,
    0,
    1,
    adFl = {
        AdHelper.getInstance().showFeedAd(
            it.context,
            it,
            7,
            "计时器列表信息流",
            null
        )
    },
    convert = { adapter, helper, item, _ ->
        val timerAdapter = adapter as TimerAdapter
        helper.getView<TextView>(R.id.timerName).text = item.name
        helper.getView<TextView>(R.id.dialAlarmTime).apply {
            // Example: 25 * 60 * 1000 = 1500000 ms gives 0 hours, 25 minutes and 0 seconds, shown
            // as "00:25:00". Hours are taken mod 24, so a 25-hour duration shows "01".
            val time = item.time
            text = "%02d:%02d:%02d".format(
                TimeUnit.MILLISECONDS.toHours(time) % 24,
                TimeUnit.MILLISECONDS.toMinutes(time) % 60,
                TimeUnit.MILLISECONDS.toSeconds(time) % 60
            )
        }
        helper.getView<View>(R.id.root).also { rootView ->
            rootView.isSelected = timerAdapter.selectedItem == item
            // The highlight uses ==, so TimerItem's equals decides which row counts as selected.
            rootView.setOnClickListener(
                TimerSelectClickListener(
                    timerAdapter,
                    item,
                    onSelectChange
                )
            )
        }
        helper.getView<View>(R.id.alarmInfo).also { infoView ->
            infoView.setOnClickListener(TimerDeleteClickListener(helper, item))
        }


    }
) {
    // Null means nothing is selected, and no row is highlighted.
    var selectedItem: TimerItem? = null
}
