/*
 * Shows a stopwatch screen whose lap rows go into a RecyclerView, driven by a TickerTimer that the
 * activity owns. Each tick posts a StopwatchStepUpdater built from the tick's time onto the UI
 * thread. The start, pause, reset, record and save buttons each get their own listener object
 * holding this activity, so what they do lives in those classes. Nothing in this class starts the
 * ticker, but onDestroy always stops it.
 */
package com.quarevex.djsmf.ui

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarevex.djsmf.BR
import com.quarevex.djsmf.R
import com.quarevex.djsmf.bean.StopwatchBean
import com.quarevex.djsmf.databinding.ActivityStopwatchBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import lib.app.base.action.StopwatchPauseClickListener
import lib.app.base.action.StopwatchRecordClickListener
import lib.app.base.action.StopwatchResetClickListener
import lib.app.base.action.StopwatchSaveClickListener
import lib.app.base.action.StopwatchStartClickListener
import lib.app.base.action.StopwatchStepUpdater
import lib.app.base.util.AdHelper
import lib.app.base.util.TickerTimer

class StopwatchActivity(
) : MvvmActivity<ActivityStopwatchBinding, BaseViewModel>() {
    /**
     * Holds the lap rows; this single instance is attached to recyclerView in initView.
     */
    var adapter: StopwatchAdapter = StopwatchAdapter()
    /**
     * The activity owns this ticker and passes itself to every listener; it is stopped in
     * onDestroy so ticks stop posting updaters after the screen is gone.
     */
    val ticker: TickerTimer = TickerTimer()

    override fun initData() {
        AdHelper.getInstance().showInterstitialAd(this, 14, "进入秒表插屏", null)
        AdHelper.getInstance().showFeedAd(mViewDataBinding!!.frameLayout.context, mViewDataBinding!!.frameLayout, 9, "秒表信息流", null)
    }

    override fun initView() {
        // The time argument is handed to a new StopwatchStepUpdater and run through runOnUiThread,
        // so view updates happen on the main thread even if the tick does not; the second callback
        // argument is ignored.
        ticker.onTick = { time, _ ->
            runOnUiThread(StopwatchStepUpdater(this, time))
        }
        mViewDataBinding!!.recyclerView.layoutManager =
            LinearLayoutManager(this)
        mViewDataBinding!!.recyclerView.adapter = adapter
        // Every button listener is constructed with this activity, giving it access to the public
        // adapter and ticker.
        mViewDataBinding!!.viewStart.setOnClickListener(
            StopwatchStartClickListener(this)
        )
        mViewDataBinding!!.viewPause.setOnClickListener(
            StopwatchPauseClickListener(this)
        )
        mViewDataBinding!!.viewReset.setOnClickListener(
            StopwatchResetClickListener(this)
        )
        mViewDataBinding!!.viewRecord.setOnClickListener(
            StopwatchRecordClickListener(this)
        )
        mViewDataBinding!!.viewSave.setOnClickListener(
            StopwatchSaveClickListener(this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping here, not in onPause, means the ticker keeps running while the screen is only
        // in the background.
        ticker.stop()
    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_stopwatch
    }

    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    /**
     * 计次适配器
     */
    class StopwatchAdapter : BaseMultiItemQuickAdapter<StopwatchBean, BaseViewHolder>(null) {
        /**
         * BaseMultiItemQuickAdapter picks a layout by each item's type; only type 0 is registered,
         * so every StopwatchBean shown must report type 0.
         */
        init {
            addItemType(0, R.layout.layout_stopwatch_item)
        }

        override fun convert(holder: BaseViewHolder, item: StopwatchBean) {
            // Binding copies the bean's step and time strings as they are, with no formatting
            // here.
            holder.getView<TextView>(R.id.text_step).text = item.step
            holder.getView<TextView>(R.id.text_time).text = item.time
        }
    }
}
