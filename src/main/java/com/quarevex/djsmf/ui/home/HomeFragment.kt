/*
 * Home tab that lists the alarms from AlarmDataStore in a RecyclerView. The header holds the
 * next-alarm text, the footer holds the action rows and the empty view holds a clock and date.
 * initView builds these parts, keeps the three text views, and registers refreshAlarmList with
 * AlarmDataStore.changeListeners and a screen refresh under "home1". onDestroyView removes both.
 * updateTimeDisplay fills the texts and recomputes AlarmDataStore.nextAlarm.
 */
package com.quarevex.djsmf.ui.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.evravan.mfctyy.R
import com.quarevex.djsmf.BR
import com.quarevex.djsmf.adapter.AlarmAdapter
import com.quarevex.djsmf.databinding.FragmentHomeBinding
import com.quarevex.djsmf.server.TimerClockService
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import main.app.core.ui.home.AlarmListClick
import main.app.core.ui.home.DeleteClick
import main.app.core.ui.home.EditClick
import main.app.core.ui.home.AddClick
import com.clock.app.helper.AlarmDataStore
import lib.app.base.util.DateTimeUtils
import lib.app.base.util.ScreenRefreshRegistry

class HomeFragment : MvvmFragment<FragmentHomeBinding, BaseViewModel>() {

    companion object {

        /**
         * Each text view is optional because it exists only after initView. The method also writes
         * AlarmDataStore.nextAlarm, which refreshAlarmList reads right after the call.
         */
        fun updateTimeDisplay(fragment: HomeFragment) {
            fragment.timeText?.let { textView ->
                val currentTime = System.currentTimeMillis()
                val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                textView.text = timeFormat.format(Date(currentTime))
            }
            
            fragment.dateText?.let { textView ->
                val currentDate = Date(System.currentTimeMillis())
                val dateFormat = SimpleDateFormat("MM月dd日")
                val formattedDate = dateFormat.format(currentDate)
                
                val calendar = Calendar.getInstance()
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the index goes from 0 to 6.
                // getOrNull gives an empty suffix if weekNames is shorter.
                val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                val weekdayText = AlarmDataStore.weekNames.getOrNull(dayOfWeek - 1) ?: ""
                
                textView.text = "$formattedDate 周$weekdayText"
            }
            
            AlarmDataStore.nextAlarm = AlarmDataStore.findNextAlarm()
            val nextTime = AlarmDataStore.nextAlarm?.nextTime ?: 0L
            // nextTime is divided by 1000 and passed as seconds: 90000 gives 90. A missing alarm,
            // or any value below 1000, yields 0 and clears the text.
            val remainingTimeInSeconds = nextTime / 1000

            if (remainingTimeInSeconds != 0L) {
                fragment.nextAlarmText?.text = "距离下次响铃还有" + DateTimeUtils.formatCountdown(remainingTimeInSeconds)
            } else {
                fragment.nextAlarmText?.text = ""
            }
        }
    }

    /**
     * These stay null until initView inflates the header and the empty view and picks them out.
     */
    var timeText: TextView? = null
    var dateText: TextView? = null
    var nextAlarmText: TextView? = null
    val alarmAdapter = AlarmAdapter()
    /**
     * Starts as a no-op and is replaced once in initView. The same reference is added and later
     * removed, so removal finds the registered entry.
     */
    private var refreshAlarmList: () -> Unit = {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun getViewModel(): HomeViewModel {
        return provideViewModel(HomeViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return BR.homeViewModel
    }

    override fun initData() {

    }

    override fun initView(view: View) {

        mViewDataBinding.rv.layoutManager = LinearLayoutManager(requireActivity())
        alarmAdapter.addHeaderView(View.inflate(requireActivity(), R.layout.layout_alarm_header, null).apply {
            nextAlarmText = findViewById(R.id.tv)
        })
        alarmAdapter.addFooterView(View.inflate(requireActivity(), R.layout.layout_alarm_footer, null).apply {
            findViewById<View>(R.id.alarm_list).setOnClickListener(AlarmListClick.INSTANCE)
            findViewById<View>(R.id.ll1).setOnClickListener(DeleteClick.INSTANCE)
            findViewById<View>(R.id.ll2).setOnClickListener(EditClick.INSTANCE)
            findViewById<View>(R.id.alarm_add).setOnClickListener(AddClick(this@HomeFragment))
        })
        // Keeps the footer visible alongside the empty view, so its add and edit rows stay
        // reachable with no alarms.
        alarmAdapter.footerWithEmptyEnable = true
        alarmAdapter.setEmptyView(View.inflate(requireActivity(), R.layout.layout_alarm_empty, null).apply {
            // Inflating with a null parent drops the layout's own params. Explicit ones make it
            // fill the width and wrap its height.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            timeText = findViewById(R.id.tv_time)
            dateText = findViewById(R.id.tvDate)
        })
        mViewDataBinding.rv.adapter = alarmAdapter

        // Order matters here: the list is refreshed first, then updateTimeDisplay recomputes
        // nextAlarm, and only then is that fresh value checked. The serviceStarted flag keeps the
        // service start to a single time while it stays true.
        refreshAlarmList = {
            alarmAdapter.setList(AlarmDataStore.alarms)
            updateTimeDisplay(this@HomeFragment)
            if (!AlarmDataStore.serviceStarted && (AlarmDataStore.nextAlarm?.nextTime ?: 0L) != 0L) {
                requireActivity().startService(Intent(requireActivity(), TimerClockService::class.java))
                AlarmDataStore.serviceStarted = true
            }
        }

        // Runs on every alarm change until the view is destroyed, and once now to fill the list
        // and texts.
        AlarmDataStore.changeListeners.add(refreshAlarmList)
        refreshAlarmList.invoke()

        // Registered under the key "home1", which onDestroyView uses to remove it.
        ScreenRefreshRegistry.register("home1", {
            updateTimeDisplay(this@HomeFragment)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without these removals, the global store and registry would keep calling into this
        // fragment after its views are gone.
        AlarmDataStore.changeListeners.remove(refreshAlarmList)
        ScreenRefreshRegistry.unregister("home1")
    }

}
