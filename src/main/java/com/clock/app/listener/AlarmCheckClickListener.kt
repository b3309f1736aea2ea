/*
 * Each click inverts the bound alarm's isOpen flag in place and then saves AlarmDataStore, so a
 * second tap restores the old state.
 */
package com.clock.app.listener

import android.view.View
import com.clock.app.helper.AlarmDataStore
import com.quarevex.djsmf.bean.AlarmItem

/**
 * A row's switch: turns the alarm on or off and saves the list.
 */
class AlarmCheckClickListener(private val item: AlarmItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.isOpen = !item.isOpen
        AlarmDataStore.save()
    }
}
