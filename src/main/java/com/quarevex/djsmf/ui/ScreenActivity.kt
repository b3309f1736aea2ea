/*
 * Shows a live clock with the date, weekday and lunar date. initView registers updateTime under
 * the key screen1, and onDestroy removes it again. It then writes the solar date line and builds
 * or reuses the cached LunarCalendar month grid. From today's cell it writes the lunar day as
 * Chinese numerals into tvLun. If that cell is missing, initView throws.
 */
package com.quarevex.djsmf.ui

import com.quarevex.djsmf.BR
import com.quarevex.djsmf.R
import com.quarevex.djsmf.databinding.ActivityScreenBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import module.app.core.listener.ScreenIconClickListener
import lib.app.base.util.AdHelper
import com.clock.app.helper.AlarmDataStore
import lib.app.base.util.ScreenRefreshRegistry
import module.lunar.calendar.LunarCalendar
import module.lunar.calendar.LunarDay
import module.lunar.calendar.data.LunarTables
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * ScreenActivity — 屏幕时钟页：显示当前时间、日期、星期和农历日期。
 */
class ScreenActivity : MvvmActivity<ActivityScreenBinding, BaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_screen
    override fun getBindingVariable(): Int = BR.baseViewModel
    override fun getViewModel(): BaseViewModel = provideViewModel(BaseViewModel::class.java)

    var count = 0

    override fun initData() {
        val flAd = mViewDataBinding.flAd
        AdHelper.getInstance().showFeedAd(flAd.context, flAd, 13, "屏幕时钟信息流", null)
    }

    override fun initView() {
        // 在 [ScreenRefreshRegistry] 注册时间刷新回调
        ScreenRefreshRegistry.register("screen1") { updateTime() }

        // DAY_OF_WEEK runs from 1 to 7, so subtracting one gives a 0–6 index into weekNames. An
        // index outside weekNames yields an empty name.
        mViewDataBinding.tvDay.text = SimpleDateFormat("MM月dd日").format(Date(System.currentTimeMillis())) + " 周" + (AlarmDataStore.weekNames.getOrNull(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1) ?: "")
        val currentDate = Calendar.getInstance()
        val y = currentDate.get(Calendar.YEAR)
        val m = currentDate.get(Calendar.MONTH) + 1
        val d = currentDate.get(Calendar.DAY_OF_MONTH)

        // 懒加载日历单例
        if (LunarCalendar.instance == null) {
            // The second null check inside the lock stops two threads from each creating an
            // instance.
            synchronized(LunarCalendar::class.java) {
                if (LunarCalendar.instance == null) {
                    LunarCalendar.instance = LunarCalendar()
                }
            }
        }
        val lunarCalendar = LunarCalendar.instance

        // 按年、月缓存的月份日期表
        val yearCache = LunarCalendar.cache
        // cache maps a year to a map from month (1–12, hence the +1 above) to that month's grid,
        // so a later visit skips buildMonth.
        val monthCache = yearCache[y]
        val monthDays = if (monthCache != null && monthCache.size != 0) {
            monthCache[m] ?: lunarCalendar.buildMonth(y, m).also { monthCache[m] = it }
        } else {
            // A missing or empty month map is created or reused, and it is stored under y only
            // after the grid is built.
            val newMonthCache = monthCache ?: HashMap()
            lunarCalendar.buildMonth(y, m).also {
                newMonthCache[m] = it
                yearCache[y] = newMonthCache
            }
        }

        for (week in monthDays) {
            for (day in week) {
                // Grid cells are null where there is no date, so only a real cell whose solarDay
                // equals today matches.
                if (day != null && day.solarDay == d) {
                    day.computeLunar()
                    val lunarMonth = LunarDay.lunarMonthNames[day.lunar.month]
                    day.computeLunar()

                    // 农历日数字转为中文写法
                    val digits = day.lunar.day.toString().toCharArray()
                    val numerals = LunarTables.numerals
                    val prefixes = LunarTables.prefixes
                    var lunarDay = ""
                    // Examples: 5 -> prefixes[0]+numerals[5]; 10 -> prefixes[0]+prefixes[1]; 15 ->
                    // prefixes[1]+numerals[5]; 20 -> numerals[2]+prefixes[1].
                    if (digits.size == 1) {
                        for (n in 1 until 10) {
                            if (digits[0] == n.toString()[0]) {
                                lunarDay = prefixes[0] + numerals[n]
                            }
                        }
                    } else if (digits[0] == '1') {
                        if (digits[1] == '0') {
                            lunarDay = prefixes[0] + prefixes[1]
                        } else {
                            for (n in 1 until 10) {
                                if (digits[1] == n.toString()[0]) {
                                    lunarDay = prefixes[1] + numerals[n]
                                }
                            }
                        }
                    } else if (digits[0] == '2') {
                        // e.g. 23 gives prefixes[2] + numerals[3], while 20 alone uses numerals[2]
                        // + prefixes[1].
                        if (digits[1] == '0') {
                            lunarDay = numerals[2] + prefixes[1]
                        } else {
                            for (n in 1 until 10) {
                                if (digits[1] == n.toString()[0]) {
                                    lunarDay = prefixes[2] + numerals[n]
                                }
                            }
                        }
                    } else if (digits[1] == '0') {
                        // Any other leading digit, e.g. 30, gives prefixes[3] + prefixes[1].
                        lunarDay = prefixes[3] + prefixes[1]
                    } else {
                        for (n in 1 until 10) {
                            if (digits[1] == n.toString()[0]) {
                                lunarDay = prefixes[3] + numerals[n]
                            }
                        }
                    }
                    mViewDataBinding.tvLun.text = "农历" + lunarMonth + '月' + lunarDay

                    // The listener gets the three icon drawables and is attached only after
                    // today's cell is found.
                    mViewDataBinding.ivSettings.setOnClickListener(ScreenIconClickListener(
                        this,
                        listOf(
                            R.drawable.screen_icon1,
                            R.drawable.screen_icon2,
                            R.drawable.screen_icon3
                        )
                    ))

                    // Fills the time right away instead of waiting for the first registry
                    // callback.
                    updateTime()
                    return
                }
            }
        }
        // Reached only when no cell in the built month matches today's day of month.
        throw RuntimeException("This day is NOT FOUND!")
    }

    /**
     * 刷新时间显示（HH:mm）。
     */
    fun updateTime() {
        // A new formatter is built on every call, using the default locale and 24-hour HH:mm, e.g.
        // 09:05.
        fun currentTime(): String {
            val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
            val currentTime = System.currentTimeMillis()
            return formatter.format(Date(currentTime))
        }

        mViewDataBinding.tvTime.text = currentTime()
    }

    /**
     * unregister must use the same screen1 key that initView registered. Otherwise the callback
     * would keep updating a destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Activity 销毁时从 [ScreenRefreshRegistry] 注销回调
        ScreenRefreshRegistry.unregister("screen1")
    }
}
