/*
 * Decides each tap when it happens by reading the footer of the list's adapter. If ll1 is selected
 * the tap deletes, if only ll2 is selected it opens the editor, and with neither selected it does
 * nothing. Because the footer is read per click, switching footer tabs changes every row's
 * behaviour without rebinding.
 */
package com.clock.app.listener

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.clock.app.helper.AlarmDataStore
import com.quarevex.djsmf.R
import com.quarevex.djsmf.bean.AlarmItem
import com.quarevex.djsmf.ui.AlarmEditActivity

/**
 * A tap on a row, as the list's footer has set it: in delete mode (删除 selected) it removes the
 * alarm and saves the list, in edit mode (编辑 selected) it opens the alarm in the editor.
 */
class AlarmDeleteClickListener(private val item: AlarmItem) : View.OnClickListener {
    override fun onClick(v: View) {
        // Returns quietly when the row's parent is not a RecyclerView, its adapter is not a
        // BaseQuickAdapter, or there is no footer.
        val footer = ((v.parent as? RecyclerView)?.adapter as? BaseQuickAdapter<*, *>)?.footerLayout ?: return
        if (footer.findViewById<View>(R.id.ll1)?.isSelected == true) {
            AlarmDataStore.alarmItems.remove(item.id)
            AlarmDataStore.save()
        } else if (footer.findViewById<View>(R.id.ll2)?.isSelected == true) {
            v.context.startActivity(Intent(v.context, AlarmEditActivity::class.java).putExtra("alarmItem", item))
        }
    }
}
