/*
 * Shows one timer passed in through the intent under the "timer" key: its name and its length
 * formatted as hours, minutes and seconds. A TickerTimer is started as soon as the view is built,
 * and each tick posts a TimerDetailTickUpdater onto the UI thread. Start, delete and reset are
 * delegated to listener objects that receive this activity, and the ticker is stopped in
 * onDestroy.
 */
package com.quarevex.djsmf.ui

import com.quarevex.djsmf.BR
import com.quarevex.djsmf.R
import com.quarevex.djsmf.bean.TimerItem
import com.quarevex.djsmf.databinding.ActivityTimerDetailBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import lib.app.base.action.TimerDetailDeleteListener
import lib.app.base.action.TimerDetailResetListener
import lib.app.base.action.TimerDetailStartListener
import lib.app.base.action.TimerDetailTickUpdater
import lib.app.base.util.AdHelper
import lib.app.base.util.TickerTimer
import java.util.concurrent.TimeUnit

class TimerDetailActivity : MvvmActivity<ActivityTimerDetailBinding, BaseViewModel>() {
    /**
     * Null until initView reads the intent; after a successful read it stays non-null, which the
     * later !! uses rely on.
     */
    var timerItem: TimerItem? = null
    /**
     * Starts false and is not changed anywhere in this class.
     */
    var running: Boolean = false
    val ticker = TickerTimer()

    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun initData() {
        AdHelper.getInstance().showFeedAd(mViewDataBinding!!.frameLayout.context, mViewDataBinding!!.frameLayout, 8, "计时中信息流", null)
    }

    override fun initView() {
        // The safe cast yields null when the extra is missing or is not a TimerItem, and the
        // screen then closes before any view setup or ticker start.
        timerItem = intent.getSerializableExtra("timer") as? TimerItem
        if (timerItem == null) {
            finish()
            return
        }
        mViewDataBinding!!.textName.text = timerItem?.name
        // The length is in milliseconds; for example 3,723,000 ms gives 1 h, 2 min, 3 s, shown as
        // "01:02:03". The % 24 on hours drops whole days, so 90,000,000 ms (25 h) shows as
        // "01:00:00".
        mViewDataBinding!!.textTime.text =
            String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(timerItem!!.time) % 24,
                TimeUnit.MILLISECONDS.toMinutes(timerItem!!.time) % 60,
                TimeUnit.MILLISECONDS.toSeconds(timerItem!!.time) % 60
            )
        // Both tick arguments are ignored; posting to textName runs the updater on the main
        // thread.
        ticker.onTick = { _, _ ->
            mViewDataBinding!!.textName.post(TimerDetailTickUpdater(this))
        }
        // The tick handler is assigned first, so the first tick already has a callback to call.
        ticker.start()
        mViewDataBinding!!.viewStart.setOnClickListener(
            TimerDetailStartListener(this)
        )
        mViewDataBinding!!.viewDelete.setOnClickListener(
            TimerDetailDeleteListener(this)
        )
        mViewDataBinding!!.viewReset.setOnClickListener(
            TimerDetailResetListener(this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        ticker.stop()
    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_timer_detail
    }
}
