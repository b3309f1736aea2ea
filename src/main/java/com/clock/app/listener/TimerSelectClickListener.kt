/*
 * Selects a timer on click, then redraws the rows and notifies the caller through onSelectChange.
 */
package com.clock.app.listener

import android.view.View
import com.quarevex.djsmf.adapter.TimerAdapter
import com.quarevex.djsmf.bean.TimerItem

/**
 * A timer row: selects the timer, redraws the rows to show it, and hands it to onSelectChange.
 */
class TimerSelectClickListener(
    private val adapter: TimerAdapter,
    private val item: TimerItem,
    private val onSelectChange: (TimerItem) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectedItem = item
        // A full redraw updates both the newly selected row and whichever row lost the selection.
        adapter.notifyDataSetChanged()
        onSelectChange(item)
    }
}
