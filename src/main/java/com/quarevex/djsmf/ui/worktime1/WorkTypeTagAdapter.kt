/*
 * Builds one TextView tag per work type and restyles it whenever TagFlowLayout checks or unchecks
 * it. A chosen tag gets the blue background with white text; the others get the white background
 * with dull_red text.
 */
package com.quarevex.djsmf.ui.worktime1

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.alarm.core.database.WorkTypeEntity
import com.quarevex.djsmf.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * The add page's work-type tags: each shows its type's name, blue while it is chosen.
 */
class WorkTypeTagAdapter(private val activity: AddRecordActivity, list: List<WorkTypeEntity>) : TagAdapter<WorkTypeEntity>(list) {

    override fun getView(parent: FlowLayout?, position: Int, t: WorkTypeEntity): View {
        // Padding is given in dp and converted to pixels: at a density of 2.0, 14 dp becomes 28 px
        // and 6 dp becomes 12 px.
        val dp = activity.resources.displayMetrics.density
        return TextView(activity).apply {
            text = t.name
            textSize = 14f
            setPadding((14 * dp).toInt(), (6 * dp).toInt(), (14 * dp).toInt(), (6 * dp).toInt())
        }
    }

    /**
     * The cast holds because getView only ever builds TextViews.
     */
    override fun onSelected(position: Int, view: View) = show(view as TextView, true)

    override fun unSelected(position: Int, view: View) = show(view as TextView, false)

    private fun show(view: TextView, chosen: Boolean) {
        view.background = ContextCompat.getDrawable(activity, if (chosen) R.drawable.shape_blue_12 else R.drawable.shape_white_solid_12)
        view.setTextColor(ContextCompat.getColor(activity, if (chosen) R.color.white else R.color.dull_red))
    }
}
