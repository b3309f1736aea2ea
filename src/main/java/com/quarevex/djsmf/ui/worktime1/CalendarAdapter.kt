/*
 * Binds each calendar day record to one list row, showing its shift label, work type with hourly
 * rate, hours worked, income and an optional remark. The library calls convert for each visible
 * row, passing the row's holder and the record at that position. The list is handed in at
 * construction and can be replaced later through the base adapter.
 */
package com.quarevex.djsmf.ui.worktime1

import android.annotation.SuppressLint
import android.view.View
import app.alarm.core.database.CalendarDay as CalendarEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quarevex.djsmf.R
import com.quarevex.djsmf.databinding.LayoutCalendarItemBinding
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 日历适配器
 */
@SuppressLint("SetTextI18n")
class CalendarAdapter(data: MutableList<CalendarEntity>) :
    BaseQuickAdapter<CalendarEntity, BaseDataBindingHolder<LayoutCalendarItemBinding>>(
        R.layout.layout_calendar_item, data
    ) {

    override fun convert(holder: BaseDataBindingHolder<LayoutCalendarItemBinding>, item: CalendarEntity) {
        val dataBinding = holder.dataBinding
        // When the holder has no binding, the row is left untouched.
        dataBinding?.let { binding ->

            val shiftType = when (item.shiftType) {
                // Codes 0 to 4 each map to their own fixed label; any other code, including
                // negatives, falls through to the last label.
                0 -> "白班"
                1 -> "夜班"
                2 -> "晚班"
                3 -> "早班"
                4 -> "中班"
                else -> "值班"
            }
            binding.tvShift.text = shiftType

            binding.tvSalary.text = "${item.typeName}：${item.salary}元/小时"

            // 分钟换算为小时，保留一位小数
            val workHoursDecimal = BigDecimal(item.time)
            // item.time holds minutes, and the division keeps one decimal with half-up rounding:
            // 95 minutes gives 1.583…, shown as 1.6; 90 gives 1.5; 0 gives 0.0.
            val workHoursValue = workHoursDecimal.divide(BigDecimal(60), 1, RoundingMode.HALF_UP)

            binding.tvWorkHours.text = "工时：${workHoursValue}小时"

            // String.format uses the device's default locale, so the decimal separator can differ
            // by locale; 12.34 shows as 12.3.
            binding.tvIncome.text = "收入：${String.format("%.1f", item.income)}元"
            if (item.remark.isBlank()) {
                binding.tvRemark.visibility = View.GONE
            } else {
                binding.tvRemark.text = item.remark
                // Visibility is set again because recycled rows may still be hidden from an
                // earlier item with a blank remark.
                binding.tvRemark.visibility = View.VISIBLE
            }
        }
    }
}
