/*
 * Finishes AddRecordActivity; nothing entered on the page is written.
 */
package com.quarevex.djsmf.ui.worktime1

import android.view.View

/**
 * Closes the add page without saving.
 */
class BackClickListener(private val activity: AddRecordActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
