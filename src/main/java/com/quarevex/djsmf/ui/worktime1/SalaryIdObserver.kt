/*
 * Looks the id up in the loaded salaryList. An id with no match, such as 0, or a list that is not
 * loaded yet, clears selectedSalary and shows the prompt.
 */
package com.quarevex.djsmf.ui.worktime1

import androidx.lifecycle.Observer

/**
 * Keeps the work type of the chosen id as the record's and shows its wage.
 */
class SalaryIdObserver(private val activity: AddRecordActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        val salary = activity.salaryList.firstOrNull { it.id == value }
        activity.selectedSalary = salary
        activity.mViewDataBinding.salaryText.text =
            if (salary == null) "请选择工资类型" else salary.name + "：" + salary.hourlyWage + "元/小时"
    }
}
