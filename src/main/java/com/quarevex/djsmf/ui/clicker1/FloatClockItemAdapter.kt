/*
 * Shows each Int in the grid as a background thumbnail. convert gives values 2, 5 and 6 black text
 * and all others white, which matches the activity and the service, then picks a drawable for the
 * value. If a holder has no data binding, it is left untouched.
 */
package com.quarevex.djsmf.ui.clicker1

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.kwad.sdk.R
import com.quarevex.djsmf.databinding.LayoutFloatClockItemBinding

class FloatClockItemAdapter(data: MutableList<Int>) :
    BaseQuickAdapter<Int, BaseDataBindingHolder<LayoutFloatClockItemBinding>>(R.layout.layout_float_clock_item, data) {
    override fun convert(holder: BaseDataBindingHolder<LayoutFloatClockItemBinding>, item: Int) {
        val binding: LayoutFloatClockItemBinding? = holder.dataBinding
        if (binding != null) {
            if (item == 2 || item == 5 || item ==6){
                binding.tvTime.setTextColor(ContextCompat.getColor(context,R.color.black))
                binding.tvDate.setTextColor(ContextCompat.getColor(context,R.color.black))
            }else{
                binding.tvTime.setTextColor(ContextCompat.getColor(context,R.color.white))
                binding.tvDate.setTextColor(ContextCompat.getColor(context,R.color.white))
            }
            when (item) {
                // Value 0 uses the full-size float_bg_0 rather than a thumbnail. Any value outside
                // 0–5, such as 6 or 7, falls to float_thumb_6.
                0 -> { binding.ivBg.setImageResource(R.drawable.float_bg_0) }
                1 -> { binding.ivBg.setImageResource(R.drawable.float_thumb_1) }
                2 -> { binding.ivBg.setImageResource(R.drawable.float_thumb_2) }
                3 -> { binding.ivBg.setImageResource(R.drawable.float_thumb_3) }
                4 -> { binding.ivBg.setImageResource(R.drawable.float_thumb_4) }
                5 -> { binding.ivBg.setImageResource(R.drawable.float_thumb_5) }
                else -> {binding.ivBg.setImageResource(R.drawable.float_thumb_6)}
            }
        }
    }
}
