/*
 * Shows how much of today's salary has been earned so far and how long it is until the workday
 * ends, or until the next one starts. Both texts are rebuilt by refreshSummary, which runs once in
 * initView, again whenever WorkTimeStore reports a change, and again whenever
 * ScreenRefreshRegistry fires for the "workTime" key. Both hooks are removed in onDestroy. The
 * number inside each message is given its own size and color.
 */
package com.quarevex.djsmf.ui

import android.graphics.Color
import com.quarevex.djsmf.BR
import com.quarevex.djsmf.R
import com.quarevex.djsmf.bean.WorkTimeData
import com.quarevex.djsmf.databinding.ActivityWorkTimeBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import lib.span.core.text.style.ext.TextStyleUtils
import lib.screen.core.dimen.DimenUtils
import lib.app.base.action.WorkTimeInfoClickListener
import lib.app.base.util.AdHelper
import lib.app.base.util.DateTimeUtils
import lib.app.base.util.ScreenRefreshRegistry
import com.clock.app.helper.WorkTimeStore
import kotlin.math.max
import kotlin.math.min

class WorkTimeActivity(
) : MvvmActivity<ActivityWorkTimeBinding, BaseViewModel>() {
    override fun initData() {
        AdHelper.getInstance().showFeedAd(mViewDataBinding!!.frameLayout.context, mViewDataBinding!!.frameLayout, 14, "打工时钟信息流", null)
    }

    override fun initView() {
        // The listener is passed as a single shared object, not built per activity.
        mViewDataBinding!!.textPrimary.setOnClickListener(WorkTimeInfoClickListener)
        WorkTimeStore.onChanged = {
            refreshSummary()
        }
        // The same key must be used in onDestroy's unregister call.
        ScreenRefreshRegistry.register("workTime") {
            refreshSummary()
        }
        refreshSummary()
    }

    override fun onDestroy() {
        super.onDestroy()
        ScreenRefreshRegistry.unregister("workTime")
        WorkTimeStore.onChanged = null
    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_work_time
    }

    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    /**
     * Reads WorkTimeStore each time it runs, so it always reflects the latest saved settings.
     */
    fun refreshSummary() {
        val workTimeData: WorkTimeData? = WorkTimeStore.workTimeData
        // When no data is stored, or either time is blank, zero values are shown and nothing is
        // parsed.
        if (workTimeData == null || workTimeData.startTime.isEmpty() || workTimeData.endTime.isEmpty()) {
            mViewDataBinding!!.textSecondary.text = TextStyleUtils.toSpannableBuilder("今天已经赚了0元").let {
                TextStyleUtils.setSizeSpan(it, 0.toString(), DimenUtils.toPx(18))
                TextStyleUtils.setColorSpan(it, 0.toString(), Color.parseColor("#333333"))
            }
            mViewDataBinding!!.textTertiary.text = TextStyleUtils.toSpannableBuilder("距离下班还有0小时0分钟").let {
                TextStyleUtils.setSizeSpan(it, "0小时0分钟", DimenUtils.toPx(18))
                TextStyleUtils.setColorSpan(it, "0小时0分钟", Color.parseColor("#333333"))
            }
            return
        }
        val now = System.currentTimeMillis()
        val today = DateTimeUtils.formatNow("yyyy-MM-dd")
        // Both times are read as "HH:mm" on today's date, so an end time earlier than the start
        // time gives a negative workDuration.
        val startTime =
            DateTimeUtils.parse("$today ${workTimeData.startTime}", "yyyy-MM-dd HH:mm").time
        val endTime =
            DateTimeUtils.parse("${DateTimeUtils.formatNow("yyyy-MM-dd")} ${workTimeData.endTime}", "yyyy-MM-dd HH:mm").time
        val workDuration = endTime - startTime
        // Earnings are the elapsed share of the workday, clamped to 0..1, times daySalary, with
        // one decimal. For example, with 09:00 to 18:00, 13:30 now and a salary of 300, the share
        // is 4.5/9 = 0.5, giving "150.0". The zero check avoids dividing by zero.
        val earned = if (workDuration == 0L) {
            "%.1f".format(0.0)
        } else {
            "%.1f".format(
                min(
                    1.0,
                    max(0.0, (now - startTime).toDouble() / workDuration.toDouble())
                ) * workTimeData.daySalary
            )
        }
        mViewDataBinding!!.textSecondary.text = TextStyleUtils.toSpannableBuilder("今天已经赚了${earned}元").let {
            TextStyleUtils.setSizeSpan(it, earned, DimenUtils.toPx(18))
            TextStyleUtils.setColorSpan(it, earned, Color.parseColor("#333333"))
        }
        val currentDay = DateTimeUtils.getDayOfWeek()
        // After today's end time, the wait is counted to the start time on the next day in the
        // work-day list.
        if (now > endTime) {
            // Work days of the week; a single-rest-day week also works on day 6
            val days = mutableListOf(1, 2, 3, 4, 5).apply {
                if (workTimeData.workType == "单休") {
                    add(6)
                }
            }
            // A day that is not in the list gives index -1, and the last day runs past the end;
            // both cases fall back to the first work day.
            val index = days.indexOf(currentDay)
            val nextWorkDay = days.getOrNull(index + 1) ?: days.first()
            // Example: day 2, start 09:00, now 19:00 gives 1 day minus 10 h = 14 h. From day 5 to
            // day 1, the result is -4 days minus 10 h, which is negative, so adding a week gives 2
            // days 14 h.
            var timeNeed = (nextWorkDay - currentDay) * (24 * 3600 * 1000L) + startTime - now
            if (timeNeed < 0) timeNeed += 7 * (24 * 3600 * 1000L)
            val timeNeedStr = DateTimeUtils.formatDuration(timeNeed / 1000)
            mViewDataBinding!!.textTertiary.text = TextStyleUtils.toSpannableBuilder("距离下次上班还有$timeNeedStr").let {
                TextStyleUtils.setSizeSpan(it, timeNeedStr, DimenUtils.toPx(18))
                TextStyleUtils.setColorSpan(it, timeNeedStr, Color.parseColor("#333333"))
            }
        } else {
            // This branch also covers times before today's start, so the wait then includes the
            // whole workday; formatDuration is given seconds here too.
            val timeNeed = (endTime - now) / 1000
            val timeNeedStr = DateTimeUtils.formatDuration(timeNeed)
            mViewDataBinding!!.textTertiary.text = TextStyleUtils.toSpannableBuilder("距离下班还有$timeNeedStr").let {
                TextStyleUtils.setSizeSpan(it, timeNeedStr, DimenUtils.toPx(18))
                TextStyleUtils.setColorSpan(it, timeNeedStr, Color.parseColor("#333333"))
            }
        }
    }
}
