/*
 * Fills the work-clock settings form from WorkTimeStore and wires its fields to click listeners.
 * Salary, start and end times are blank when nothing is stored, and the work type falls back to a
 * default. Picking the times and type, and saving, are done by listener objects that receive this
 * activity, so nothing here writes back to the store.
 */
package com.quarevex.djsmf.ui

import com.quarevex.djsmf.BR
import com.quarevex.djsmf.R
import com.quarevex.djsmf.bean.WorkTimeData
import com.quarevex.djsmf.databinding.ActivityWorkTimeSetBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import lib.app.base.action.WorkTimeEndClickListener
import lib.app.base.action.WorkTimeSaveClickListener
import lib.app.base.action.WorkTimeStartClickListener
import lib.app.base.action.WorkTimeTypeClickListener
import lib.app.base.util.AdHelper
import com.clock.app.helper.WorkTimeStore

class WorkTimeSetActivity(
) : MvvmActivity<ActivityWorkTimeSetBinding, BaseViewModel>() {
    override fun initData() {
        AdHelper.getInstance().showFeedAd(mViewDataBinding!!.frameLayout.context, mViewDataBinding!!.frameLayout, 15, "打工时钟设置信息流", null)
    }

    override fun initView() {
        val workTimeData: WorkTimeData? = WorkTimeStore.workTimeData
        // daySalary is shown with toString, or left empty if no data is stored.
        mViewDataBinding!!.editText.setText(workTimeData?.daySalary?.toString() ?: "")
        mViewDataBinding!!.textFirst.text = workTimeData?.startTime ?: ""
        mViewDataBinding!!.textSecond.text = workTimeData?.endTime ?: ""
        mViewDataBinding!!.textThird.text = workTimeData?.workType ?: "双休"
        // Each listener gets its own new instance holding this activity, unlike the single shared
        // listener objects used on other screens.
        mViewDataBinding!!.textFirst.setOnClickListener(WorkTimeStartClickListener(this))
        mViewDataBinding!!.textSecond.setOnClickListener(WorkTimeEndClickListener(this))
        mViewDataBinding!!.textThird.setOnClickListener(WorkTimeTypeClickListener(this))
        mViewDataBinding!!.textView.setOnClickListener(
            WorkTimeSaveClickListener(this)
        )
    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_work_time_set
    }

    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

}
