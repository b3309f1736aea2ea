/*
 * Lists stored timers and offers an add form as a footer row holding hour, minute and second
 * pickers. Tapping a timer in the list copies its length into the pickers, and the completion
 * button hands the adapter and this activity to TimerAddClickListener. The list is filled from
 * TimerDataStore.timers and reloaded through the store's single onChanged slot, which is cleared
 * again in onDestroy.
 */
package com.quarevex.djsmf.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quarevex.djsmf.BR
import com.quarevex.djsmf.R
import com.quarevex.djsmf.adapter.TimerAdapter
import com.quarevex.djsmf.databinding.ActivityTitleListBinding
import com.shawnlin.numberpicker.NumberPicker
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import lib.app.base.action.TimerAddClickListener
import lib.app.base.action.TimerNoOpListener
import lib.app.base.util.AdHelper
import com.clock.app.helper.TimerDataStore

class TimerListActivity(
) : MvvmActivity<ActivityTitleListBinding, BaseViewModel>() {
    /**
     * The three pickers are nullable because they exist only once the footer is inflated in
     * initView; until then the adapter callback's ?. calls do nothing.
     */
    var hourPicker: NumberPicker? = null
    var minutePicker: NumberPicker? = null
    var secondPicker: NumberPicker? = null

    override fun initData() {
        AdHelper.getInstance().showInterstitialAd(this, 13, "进入计时器插屏", null)
    }

    override fun initView() {
        mViewDataBinding!!.titleBar.tvTitle?.text = "计时器"
        mViewDataBinding!!.recyclerView.layoutManager =
            LinearLayoutManager(this)
        // A timer's milliseconds are split into the pickers; for example 5,025,000 ms gives 1, 23
        // and 45. Hours wrap at 24, and a null timer leaves the pickers unchanged.
        val timerAdapter = TimerAdapter({ timer ->
            if (timer != null) {
                hourPicker?.value = (timer.time / 1000 / 3600 % 24).toInt()
                minutePicker?.value = (timer.time / 1000 / 60 % 60).toInt()
                secondPicker?.value = (timer.time / 1000 % 60).toInt()
            }
        })
        // Inside apply, findViewById searches the footer view, and this@TimerListActivity is
        // needed to pass the activity rather than the view.
        val footerView = View.inflate(this, R.layout.layout_timer_add, null).apply {
            hourPicker = findViewById(R.id.numberPicker1)
            minutePicker = findViewById(R.id.numberPicker2)
            secondPicker = findViewById(R.id.numberPicker3)
            findViewById<View>(R.id.view_completion).setOnClickListener(
                TimerAddClickListener(timerAdapter, this@TimerListActivity)
            )
            findViewById<View>(R.id.view_cancel).setOnClickListener(
                TimerNoOpListener
            )
        }
        // Keeps the footer form visible even when the timer list is empty.
        timerAdapter.footerWithEmptyEnable = true
        timerAdapter.addFooterView(footerView)
        timerAdapter.setList(TimerDataStore.timers)
        // Reload the list whenever the stored timers change
        TimerDataStore.onChanged = {
            timerAdapter.setList(TimerDataStore.timers)
        }
        mViewDataBinding!!.recyclerView.adapter = timerAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the slot stops the store from calling into this destroyed screen's adapter.
        TimerDataStore.onChanged = null
    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_title_list
    }

    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }
}
