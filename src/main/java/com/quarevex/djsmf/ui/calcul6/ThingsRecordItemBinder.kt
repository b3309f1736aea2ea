/*
 * Binds one countdown record to its list row, filling in an icon, the title, the target date and a
 * whole-day distance. It also marks future records as selected and attaches a click listener that
 * carries the record.
 */
package com.quarevex.djsmf.ui.calcul6

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evravan.mfctyy.R
import com.quarevex.djsmf.bean.ThingsRecord
import com.dalnomex.tools.utils.AdMultiItemQuickAdapter
import java.text.SimpleDateFormat
import java.util.Date
import module.vendor.app.ui.countdown.RecordClickListener

object ThingsRecordItemBinder : (AdMultiItemQuickAdapter<ThingsRecord, BaseViewHolder>, BaseViewHolder, ThingsRecord, Int) -> Unit {
    @SuppressLint("SetTextI18n")
    override fun invoke(adapter: AdMultiItemQuickAdapter<ThingsRecord, BaseViewHolder>, holder: BaseViewHolder, item: ThingsRecord, position: Int) {
        // Positions 0 and 1 get cd_ic_types, position 2 gets cd_ic_types1, and every other
        // position, negatives included, gets cd_ic_types2.
        listOf(
                R.drawable.cd_ic_types, R.drawable.cd_ic_types, R.drawable.cd_ic_types1
        ).getOrNull(position)?.let { res ->
            holder.getView<ImageView>(R.id.image).setImageResource(res)
        } ?: holder.getView<ImageView>(R.id.image).setImageResource(R.drawable.cd_ic_types2)

        holder.getView<TextView>(R.id.tvTitle).text = item.things
        // Only some row layouts have tvTitle1, so a missing view is skipped and not treated as an
        // error.
        holder.getViewOrNull<TextView>(R.id.tvTitle1)?.text = "距离${item.things}还有"
        holder.getView<TextView>(R.id.tvDate).text = "目标日：${SimpleDateFormat("yyyy-MM-dd").format(Date(item.time))}"

        val now = System.currentTimeMillis()
        val offset = item.time - now
        // Whole days are truncated: 36 hours either way is 129,600,000 ms, which divided by
        // 86,400,000 gives 1.
        val days = (kotlin.math.abs(offset) / (1000 * 60 * 60 * 24)).toInt()

        holder.getView<TextView>(R.id.tvDay).text = days.toString()
        holder.getView<TextView>(R.id.tvDay2).text = if (now >= item.time) "已经" else "还有"

        holder.getView<View>(R.id.root).apply {
            // The selected state marks upcoming records and is the inverse of the "已经" case above.
            isSelected = now < item.time
            setOnClickListener(RecordClickListener(item))
        }
    }
}
