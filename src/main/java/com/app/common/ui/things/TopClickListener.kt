/*
 * Toggles the record's pin flag in memory and mirrors it on the pin icon's selected state. Nothing
 * is written to the database here.
 */
package com.app.common.ui.things

import android.view.View
import com.quarevex.djsmf.ui.calcul6.AddNewActivity

/**
 * Pins the event to the top of the list, or unpins it.
 */
class TopClickListener(private val activity: AddNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val record = activity.thingsRecord ?: return
        record.isTop = !record.isTop
        activity.mViewDataBinding.ivTop.isSelected = record.isTop
    }
}
