/*
 * Toggles the work-type label in place; the label's text is the only state.
 */
package lib.app.base.action

import android.view.View
import com.quarevex.djsmf.ui.WorkTimeSetActivity

/**
 * Switches the work type between 双休 (Monday to Friday) and 单休 (Monday to Saturday).
 */
class WorkTimeTypeClickListener(private val activity: WorkTimeSetActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val type = activity.mViewDataBinding.textThird
        // Any text other than 单休 becomes 单休, including 双休 and an empty label.
        type.text = if (type.text.toString() == "单休") "双休" else "单休"
    }
}
