/*
 * Lists hour values as one-decimal labels and highlights the single row whose position equals
 * selectedPosition. Selection is only read when a row binds, so whoever changes it must refresh
 * the old and new rows for the highlight to move.
 */
package com.quarevex.djsmf.ui.worktime1

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quarevex.djsmf.R
import com.quarevex.djsmf.databinding.LayoutTimeBinding

/**
 * 时间选择适配器
 */
@SuppressLint("SetTextI18n")
class TimeAdapter(data: MutableList<Double>) :
    BaseQuickAdapter<Double, BaseDataBindingHolder<LayoutTimeBinding>>(
        R.layout.layout_time, data
    ) {

    /**
     * -1 means no row is selected, since no adapter position is negative.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseDataBindingHolder<LayoutTimeBinding>, item: Double) {
        val dataBinding = holder.dataBinding
        // Values show with one decimal: 7.5 as "7.5", 8.0 as "8.0".
        dataBinding?.let { binding ->
            binding.tvTime.text = String.format("%.1f", item)
            // Uses the absolute adapter position, which counts any header rows the base adapter
            // adds.
            if (selectedPosition == holder.absoluteAdapterPosition) {
                binding.tvTime.background = ContextCompat.getDrawable(context, R.drawable.shape_blue_12)
                binding.tvTime.setTextColor(ContextCompat.getColor(context, com.kwad.sdk.R.color.white))
            } else {
                // Both branches set background and text color, so a recycled row never keeps an
                // earlier highlight.
                binding.tvTime.background = ContextCompat.getDrawable(context, R.drawable.shape_white_solid_12)
                binding.tvTime.setTextColor(ContextCompat.getColor(context, R.color.dull_red))
            }
        }

    }
}
