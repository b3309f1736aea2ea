/*
 * Turns a tag tap into a value of selectedSalaryIdLiveData, which SalaryIdObserver follows.
 */
package com.quarevex.djsmf.ui.worktime1

import android.view.View
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * Makes the tapped work type the record's, or none when its tag was unchecked.
 */
class SalaryTagClickListener(private val activity: AddRecordActivity) : TagFlowLayout.OnTagClickListener {
    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
        // TagFlowLayout updates its selection before calling this listener, so selectedList
        // already holds the tag's new state, and a tap that unchecks the tag sets 0.
        val chosen = position in activity.mViewDataBinding.salaryTags.selectedList
        activity.mViewModel.selectedSalaryIdLiveData.value = if (chosen) activity.salaryList[position].id else 0
        return true
    }
}
