/*
 * AlarmAdapter is the alarm list adapter, built on an ad-capable multi-item adapter. The adFl
 * lambda fills the ad rows, and convert binds each AlarmItem row. convert shows the time as
 * zero-padded HH:MM (hour 7, minute 5 gives "07:05") and chooses a repeat label from item.type. It
 * then attaches three separate listeners, each holding the row's item.
 */
package com.quarevex.djsmf.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarevex.djsmf.R
import com.quarevex.djsmf.bean.AlarmItem
import com.dalnomex.tools.utils.AdMultiItemQuickAdapter

import com.clock.app.listener.AlarmCheckClickListener
import com.clock.app.listener.AlarmDeleteClickListener
import com.clock.app.listener.AlarmItemClickListener
import com.clock.app.listener.AlarmRepeatFormatter
import lib.app.base.util.AdHelper

class AlarmAdapter : AdMultiItemQuickAdapter<AlarmItem, BaseViewHolder>(
    R.layout.alarm_item,
    0,
    1, adFl = {
        AdHelper.getInstance().showFeedAd(
            it.context, it, 5, "闹钟列表信息流", null
        )
    }, convert = { _, helper, item, _ ->
        helper.getView<TextView>(R.id.dialAlarmTime).text =
            "${
                String.format(
                    "%02d",
                    item.timeH
                )
            }:${String.format("%02d", item.timeM)}"
        helper.getView<TextView>(R.id.dialAlarmType).text = when (item.type) {
            // Type 2 means weekly, and repeatDate must be non-null here or !! throws. Days are
            // sorted so they display in ascending order whatever order they were picked in. Each
            // day is mapped by AlarmRepeatFormatter and joined with "、". Type 1 shows workdays,
            // and any other type shows ring-once.
            2 -> {
                "每周" + item.repeatDate!!.sorted().joinToString(
                    separator = "、",
                    transform = AlarmRepeatFormatter,
                )
            }

            1 -> {
                "工作日"
            }

            else -> {
                "响一次"
            }
        }
        helper.getView<View>(R.id.btnCheck).apply {
            // The switch's selected state mirrors item.isOpen each time the row is bound.
            isSelected = item.isOpen
            setOnClickListener(AlarmCheckClickListener(item))
        }
        helper.getView<View>(R.id.root).apply {
            // A tap on the whole row goes to the delete listener, while the inner alarmInfo view
            // has its own item listener.
            setOnClickListener(AlarmDeleteClickListener(item))
        }

        helper.getView<View>(R.id.alarmInfo).apply {
            setOnClickListener(AlarmItemClickListener(helper, item))
        }
    }
)
