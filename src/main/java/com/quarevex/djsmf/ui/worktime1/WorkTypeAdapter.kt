/*
 * Binds each work type to a row showing its name with hourly rate, plus a switch icon and status
 * text chosen from its enabled flag.
 */
package com.quarevex.djsmf.ui.worktime1

import android.annotation.SuppressLint
import app.alarm.core.database.WorkTypeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quarevex.djsmf.R
import com.quarevex.djsmf.databinding.LayoutWorkSalaryBinding

@SuppressLint("SetTextI18n")
class WorkTypeAdapter(data: MutableList<WorkTypeEntity>) : BaseQuickAdapter<WorkTypeEntity, BaseDataBindingHolder<LayoutWorkSalaryBinding>>(R.layout.layout_work_salary, data) {

    /**
     * When the holder has no binding, the row is left as it was.
     */
    override fun convert(holder: BaseDataBindingHolder<LayoutWorkSalaryBinding>, item: WorkTypeEntity) {
        val dataBinding = holder.dataBinding
        dataBinding?.let { binding ->
            binding.tvName.text = "${item.name}：${item.salary}元/小时"
            // Both branches set the icon and the status text, so a recycled row never shows the
            // state of the item it held before.
            if (item.enabled) {
                // 已开启
                binding.ivSwitch.setImageResource(R.drawable.on)
                binding.tvStatus.text = "已开启"
            } else {
                // 未启用
                binding.ivSwitch.setImageResource(R.drawable.off)
                binding.tvStatus.text = "未启用"
            }
        }
    }
}
