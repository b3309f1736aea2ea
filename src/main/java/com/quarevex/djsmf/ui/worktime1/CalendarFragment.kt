/*
 * Shows a month calendar of work records, with the month's totals, a mark on each day that has
 * records, and a list of the selected day's records. initView sets up the list adapter and
 * calendar listeners and seeds curYear, curMonth and curDay with today's date. onMonthChange and
 * onResume call loadData, which starts three separate IO coroutines and posts each result to its
 * own view on the main thread. onCalendarSelect and onResume fill the day list through
 * loadRecordsForDate, and a click on an empty day opens AddRecordActivity for that date. The cur
 * fields are shared state: a month change updates only year and month, so onResume queries the new
 * month with the last selected day.
 */
package com.quarevex.djsmf.ui.worktime1

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.quarevex.djsmf.BR
import com.quarevex.djsmf.R
import com.quarevex.djsmf.databinding.FragmentCalendarBinding
import com.svkj.basemvvm.base.MvvmFragment
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.alarm.core.database.CalendarDay
import lib.app.base.util.AdHelper
import com.clock.app.helper.ServerUrlConfig

/**
 * 日历页面 - 显示日历及选中日期的记录
 */
@SuppressLint("SetTextI18n")
class CalendarFragment : MvvmFragment<FragmentCalendarBinding, CalendarViewModel>(),
    CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    /** 当前选中的年份 */
    private var curYear = DEFAULT_VALUE
    /** 当前选中的月份 */
    private var curMonth = DEFAULT_VALUE
    /** 当前选中的日期 */
    private var curDay = DEFAULT_VALUE
    /** 日历记录适配器 */
    private var adapter: CalendarAdapter? = null

    companion object {
        const val DEFAULT_VALUE = 0 // 默认值常量
    }

    /** 返回DataBinding绑定变量ID */
    override fun getBindingVariable(): Int {
        return BR.calendarViewModel
    }

    /** 返回fragment_calendar布局资源 */
    override fun getLayoutId(): Int {
        return R.layout.fragment_calendar
    }

    /** 提供CalendarViewModel给父类 */
    override fun getViewModel(): CalendarViewModel {
        return provideViewModel(CalendarViewModel::class.java)
    }

    /**
     * 初始化数据 - 加载日历信息流广告
     */
    override fun initData() {
        AdHelper.getInstance().showFeedAd(context, mViewDataBinding.adContainer, 4, "日历页面信息流", null)
    }

    /**
     * 初始化监听器 - 绑定按钮点击事件
     */
    override fun initListener() {
        // 上个月按钮
        mViewDataBinding.btnPrev.setOnClickListener {
            mViewDataBinding.calendarView.scrollToPre(true)
        }
        // 下个月按钮
        mViewDataBinding.btnNext.setOnClickListener {
            mViewDataBinding.calendarView.scrollToNext(true)
        }
        // 今天按钮，回到当前日期
        mViewDataBinding.btnToday.setOnClickListener {
            mViewDataBinding.calendarView.scrollToCurrent()
        }
    }

    /**
     * 初始化视图 - 设置RecyclerView适配器、日历监听器和跳转按钮
     */
    override fun initView(view: View?) {
        mViewDataBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // Starts with an empty list; loadRecordsForDate later swaps in query results with
        // setNewInstance.
        adapter = CalendarAdapter(arrayListOf()) // 初始化空适配器
        // 点击记录项跳转到编辑页面
        adapter?.setOnItemClickListener { baseAdapter, _, position ->
            val item = baseAdapter.data[position] as CalendarDay // 获取点击的CalendarDay元素
            startActivity(
                Intent(
                    requireContext(),
                    AddRecordActivity::class.java
                ).putExtra("record", item)
            ) // 跳转到AddRecordActivity页面，传递record
        }
        adapter?.onAttachedToRecyclerView(mViewDataBinding.rvList) // 绑定适配器到RecyclerView
        // Shown in place of the list whenever the selected day has no records.
        adapter?.setEmptyView(R.layout.view_no_data)
        mViewDataBinding.rvList.adapter = adapter // 设置适配器

        mViewDataBinding.calendarView.setOnCalendarSelectListener(this) // 日历选择监听器
        mViewDataBinding.calendarView.setOnMonthChangeListener(this) // 月份变化监听器
        // Seeding with today's date lets the first onResume load today's records before the user
        // picks a day.
        curYear = mViewDataBinding.calendarView.curYear // 获取当前年份
        curMonth = mViewDataBinding.calendarView.curMonth // 获取当前月份
        curDay = mViewDataBinding.calendarView.curDay // 获取当前日期
        mViewDataBinding.tvYearMonth.text = "${curYear}年${curMonth}月" // 设置初始年份月份文本
        // 跳转到统计页面
        mViewDataBinding.btnSalary.setOnClickListener {
            startActivity(Intent(requireContext(), SetSalaryActivity::class.java))
        }
    }

    /**
     * 加载指定日期的记录列表
     * @param date 日期字符串，格式：yyyy-MM-dd
     * @param onEmpty 空数据回调，当没有记录时触发
     *
     * 业务逻辑：
     * 1. 查询指定日期的所有记录
     * 2. 更新适配器数据
     * 3. 如果没有记录，执行空数据回调
     */
    private fun loadRecordsForDate(date: String, onEmpty: () -> Unit) {
        // The DAO query runs on IO, and the adapter update and onEmpty move to Main because they
        // touch views or start activities.
        lifecycleScope.launch(Dispatchers.IO) {
            val entities = mViewModel.calendarDao.queryByDate(date)
            withContext(Dispatchers.Main) {
                // Copies the result into a new ArrayList, which replaces the previous day's list
                // instead of appending to it.
                adapter?.setNewInstance(entities.toCollection(ArrayList()))
                if (entities.isEmpty()) {
                    onEmpty()
                }
            }
        }
    }

    /**
     * 加载当月的统计数据
     *
     * 业务逻辑：
     * 1. 统计当月总额，保留2位小数显示
     * 2. 统计当月总分钟数，转换为小时显示（保留1位小数）
     * 3. 统计当月有记录的天数，并在日历上标记
     */
    private fun loadData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Year and month are passed as plain number strings without padding, for example
            // "2024" and "3".
            val sumByMonth = mViewModel.calendarDao.sumByMonth(curYear.toString(), curMonth.toString()) // 获取当月总额
            // Formatting happens on the IO thread before switching; for example a sum of 1234.5
            // becomes "1234.50".
            val formattedSum = String.format("%.2f", sumByMonth) // 格式化金额保留2位小数
            withContext(Dispatchers.Main) {
                mViewDataBinding.tvTotal.text = formattedSum // 更新当月总额文本
            }
        }
        // The three loads are independent and may finish in any order, since each writes only its
        // own text view.
        lifecycleScope.launch(Dispatchers.IO) {
            val overtimeByMonth = mViewModel.calendarDao.sumTimeByMonth(curYear.toString(), curMonth.toString())
            // Minutes become hours with one decimal, rounded half-up: 95 minutes gives 95 / 60 =
            // 1.583, shown as "1.6", and 90 gives "1.5".
            val overtimeHours = BigDecimal(overtimeByMonth).divide(BigDecimal(60), 1, RoundingMode.HALF_UP).toString()
            withContext(Dispatchers.Main) {
                mViewDataBinding.tvOvertime.text = "${overtimeHours}小时" // 更新时长文本
            }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val recordsByMonth = mViewModel.calendarDao.queryByMonth(curYear.toString(), curMonth.toString())
            withContext(Dispatchers.Main) {
                // 构造带有标记的日历数据映射表
                val markedDays: MutableMap<String, Calendar> = HashMap()
                // 过滤重复日期，只保留唯一的日期标记
                val uniqueDateEntities = recordsByMonth.distinctBy { it.day }.toCollection(ArrayList())
                uniqueDateEntities.forEach {
                    // 以标记日历的字符串作为key
                    val key = getSchemeCalendar(
                        it.year.toInt(),
                        it.month.toInt(),
                        it.day.toInt(),
                        -0xbf24db,
                        "假"
                    ).toString()
                    // A second Calendar with the same fields carries the payload; the key object
                    // is only used for its string.
                    val chipScheme = getSchemeCalendar(
                        it.year.toInt(),
                        it.month.toInt(),
                        it.day.toInt(),
                        -0xbf24db,
                        "假"
                    )
                    // 创建并添加Scheme标记，携带同一日期的记录
                    chipScheme.addScheme(
                        Calendar.Scheme().apply { obj = recordsByMonth.filter { record -> record.date == it.date }.toCollection(ArrayList()) }
                    )
                    // The extra scheme's obj holds every record of the month whose date matches
                    // this day, not just the first one, so a day cell can reach all its records.
                    markedDays[key] = chipScheme
                }
                // Replaces the marks shown in the calendar with the current month's set.
                mViewDataBinding.calendarView.setSchemeDate(markedDays) // 设置日历标记数据
                // Counts distinct days rather than records, so 5 records spread over 3 dates shows
                // "3天".
                mViewDataBinding.tvDays.text = "${uniqueDateEntities.size}天" // 更新有记录的天数文本
            }
        }
    }

    /**
     * 创建带标记的日历对象
     * @param year 年份
     * @param month 月份
     * @param day 日期
     * @param color 标记颜色
     * @param text 标记文字
     * @return 带标记的Calendar对象
     *
     * 除设置的标记外，另添加一个空标记以及"假"、"节"两个文字标记
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String?): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.scheme = text
        // These three schemes are added to every Calendar whatever the arguments; color and text
        // only set the main scheme.
        calendar.addScheme(Calendar.Scheme())
        calendar.addScheme(-0xff7800, "假")
        calendar.addScheme(-0xff7800, "节")
        return calendar
    }

    /** 选中日期超出范围时触发 */
    override fun onCalendarOutOfRange(calendar: Calendar?) {}
    /** 月份变化时触发，更新日期信息 */
    override fun onMonthChange(year: Int, month: Int) {
        // curDay is left unchanged, so a later onResume pairs the new month with the old day
        // number.
        curYear = year
        curMonth = month
        mViewDataBinding.tvYearMonth.text = "${curYear}年${curMonth}月" // 更新界面年份月份文本
        // Totals and marks are refreshed here, but the day list is not reloaded.
        loadData() // 重新加载数据
    }

    /**
     * 日历选择日期时触发 - 加载该日期的记录
     * @param calendar 选中的日期对象
     * @param isClick 是否为点击操作
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        // This also fires for selections the user did not click, such as scrollToCurrent; isClick
        // tells the two cases apart.
        curYear = calendar.year
        curMonth = calendar.month
        curDay = calendar.day
        // Each of month and day goes through padZero, so the string matches the yyyy-MM-dd form
        // that loadRecordsForDate expects.
        loadRecordsForDate("${curYear}-${ServerUrlConfig.padZero(curMonth)}-${ServerUrlConfig.padZero(curDay)}", onEmpty = {
            // 没有记录时跳转到添加记录页面
            if (isClick) {
                // Only a real click on a day with no records opens the add page, with the date
                // passed as separate y, m and d extras.
                startActivity(
                    Intent(requireContext(), AddRecordActivity::class.java)
                        .putExtra("y", calendar.year)
                        .putExtra("m", calendar.month)
                        .putExtra("d", calendar.day)
                )
            }
        })
    }

    // --- 生命周期回调 ---

    /**
     * 页面恢复时重新加载数据
     */
    override fun onResume() {
        super.onResume()
        // Reloading on resume shows records added or edited in AddRecordActivity once the user
        // comes back.
        loadData()
        // An empty onEmpty keeps resume from opening the add page on its own.
        loadRecordsForDate("${curYear}-${ServerUrlConfig.padZero(curMonth)}-${ServerUrlConfig.padZero(curDay)}", onEmpty = {})
    }
}
