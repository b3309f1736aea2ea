/*
 * Handles a tap in the background list. The tapped item's background type is saved and applied to
 * the preview straight away.
 */
package app.core.main.ui.clock

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarevex.djsmf.ui.clicker1.FloatClockActivity
import util.ClockSettings

/**
 * Keeps the chosen background type as "FloatBg" and shows it on the preview.
 */
class ItemSelectListener(private val activity: FloatClockActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the item through the activity's adapter rather than the callback's parameter,
        // which gives it its type.
        val bgType = activity.adapter.getItem(position)
        ClockSettings.putPreference(activity, "FloatBg", bgType)
        activity.applyFloatBg(bgType)
    }
}
