package com.clock.app.listener

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarevex.djsmf.bean.AlarmItem
import com.quarevex.djsmf.ui.AlarmEditActivity

/**
 * A row's time and repeat text: opens the alarm in the editor.
 */
class AlarmItemClickListener(private val helper: BaseViewHolder, private val item: AlarmItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = helper.itemView.context
        context.startActivity(Intent(context, AlarmEditActivity::class.java).putExtra("alarmItem", item))
    }
}
