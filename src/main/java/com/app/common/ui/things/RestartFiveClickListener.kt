/*
 * Passes 5 to AddNewActivity.updateRestartSelection; the five repeat listeners differ only in that
 * number.
 */
package com.app.common.ui.things

import android.view.View
import com.quarevex.djsmf.ui.calcul6.AddNewActivity

/**
 * Picks repeat option 5 for the event.
 */
class RestartFiveClickListener(private val activity: AddNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.updateRestartSelection(5)
    }
}
