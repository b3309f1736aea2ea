/*
 * Handles taps on a row's time and repeat text by checking the footer's ll1 tab through the
 * holder's adapter. In delete mode it hands the tap to the row view; otherwise it launches
 * AlarmEditActivity with the item as the "alarmItem" extra.
 */
package com.clock.app.listener

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarevex.djsmf.R
import com.quarevex.djsmf.bean.AlarmItem
import com.quarevex.djsmf.ui.AlarmEditActivity

/**
 * A row's time and repeat text: in delete mode (删除 selected) it acts as a tap on the row, in every
 * other mode it opens the alarm in the editor.
 */
class AlarmItemClickListener(private val helper: BaseViewHolder, private val item: AlarmItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With no bound BaseQuickAdapter or no footer, footer is null, the check fails and the tap
        // opens the editor.
        val footer = (helper.bindingAdapter as? BaseQuickAdapter<*, *>)?.footerLayout
        if (footer?.findViewById<View>(R.id.ll1)?.isSelected == true) {
            // performClick fires whatever listener the row view carries, so deletion follows the
            // row's own rule; the return keeps the editor from opening as well.
            helper.itemView.performClick()
            return
        }
        val context = helper.itemView.context
        context.startActivity(Intent(context, AlarmEditActivity::class.java).putExtra("alarmItem", item))
    }
}
