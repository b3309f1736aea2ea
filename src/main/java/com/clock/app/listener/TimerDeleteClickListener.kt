/*
 * Removes a timer on click: it first clears the adapter's selection if it points at this timer,
 * then deletes the timer from TimerDataStore and saves.
 */
package com.clock.app.listener

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clock.app.helper.TimerDataStore
import com.quarevex.djsmf.adapter.TimerAdapter
import com.quarevex.djsmf.bean.TimerItem

/**
 * A timer row's delete: removes the timer from the saved timers, which redraws the list, and
 * drops it from the selection.
 */
class TimerDeleteClickListener(
    private val helper: BaseViewHolder,
    private val item: TimerItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (helper.bindingAdapter as? TimerAdapter)?.takeIf { it.selectedItem == item }?.selectedItem = null
        // Matching by id removes every stored timer with that id, not just this instance.
        TimerDataStore.timerList.removeAll { it.id == item.id }
        TimerDataStore.save()
    }
}
