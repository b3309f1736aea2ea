/*
 * Shows a header with the device's local time and date above a list of cities, each with its own
 * time, date and hour difference. initView computes each city's whole-hour offset from the device
 * once and hands the list to the adapter. updateTimes then rewrites the header and forces every
 * row to rebind from the current clock. It runs once at setup and again on each
 * ScreenRefreshRegistry callback under "world1", until onDestroy unregisters that key. The adapter
 * also receives a renderer that loads a feed ad into a supplied container.
 */
package com.quarevex.djsmf.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarevex.djsmf.BR
import com.quarevex.djsmf.R
import com.quarevex.djsmf.bean.WorldTimeItem
import com.quarevex.djsmf.databinding.ActivityWorldTimeBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.dalnomex.tools.utils.AdMultiItemQuickAdapter

import lib.app.base.util.AdHelper
import com.clock.app.helper.AlarmDataStore
import lib.app.base.util.ScreenRefreshRegistry

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class WorldTimeActivity : MvvmActivity<ActivityWorldTimeBinding, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_world_time
    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun initData() {

    }

    /**
     * Header views stay null until initView inflates the header, and updateTimes skips whichever
     * is null.
     */
    private var timeText:TextView?=null
    private var dateText:TextView?=null
    private val worldAdapter=WorldAdapter()
    override fun initView() {
        mViewDataBinding.recyclerView.layoutManager=LinearLayoutManager(this)
        // Keeps the header on screen even while the city list is empty.
        worldAdapter.headerWithEmptyEnable = true
        val headerView=View.inflate(this, R.layout.layout_header_world, null)
        timeText = headerView.findViewById(R.id.tvTime)
        dateText = headerView.findViewById(R.id.tvDate)
        // attach the header showing the local time and date, using the default index and orientation
        worldAdapter.addHeaderView(headerView)
        mViewDataBinding.recyclerView.adapter=worldAdapter
        // diffHour is an hour offset from the device's current time, not from UTC, taken from each
        // city's time zone as it is now (daylight saving included); the row binder adds it to the
        // clock on every bind.
        val now = System.currentTimeMillis()
        // Integer division truncates toward zero, so offsets with half hours lose them. For
        // example, with a device in UTC+8 and Sydney in summer at UTC+11, the result is (39600000
        // - 28800000) / 3600000 = 3, and a 5.5-hour gap gives 5.
        fun diffHour(zone: String) = (TimeZone.getTimeZone(zone).getOffset(now) - TimeZone.getDefault().getOffset(now)) / 3600000
        worldAdapter.setList(listOf(
            WorldTimeItem("北京",diffHour("Asia/Shanghai")), WorldTimeItem("悉尼",diffHour("Australia/Sydney")),
            WorldTimeItem("纽约",diffHour("America/New_York")), WorldTimeItem("东京",diffHour("Asia/Tokyo")),
            WorldTimeItem("伦敦",diffHour("Europe/London"))))
        // Fills the header and rows right away instead of waiting for the first refresh callback.
        updateTimes()
        ScreenRefreshRegistry.register("world1") {
            updateTimes()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // The key must match the one used in register, or the callback keeps updating this
        // activity after it is gone.
        ScreenRefreshRegistry.unregister("world1")
    }
    private fun updateTimes() {
        timeText?.let {
            it.text= SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an index of
        // 0 to 6. If weekNames is shorter than that, getOrNull yields null and the weekday part
        // becomes empty.
        dateText?.let { it.text="${SimpleDateFormat("MM月dd日").format(Date(System.currentTimeMillis()))} 周${AlarmDataStore.weekNames.getOrNull(
            Calendar.getInstance().get(Calendar.DAY_OF_WEEK)-1)?:""}"}
        // Rows store no time, so rebinding all of them is what moves each city's clock forward.
        worldAdapter.notifyDataSetChanged()
    }
    private class WorldAdapter: AdMultiItemQuickAdapter<WorldTimeItem, BaseViewHolder>(R.layout.layout_world_time_item, 0, 5, WorldTimeAdRenderer, WorldAdapterItemBinder, 2) {
        /**
         * Row binder passed to the adapter; it uses only the item and ignores the position.
         */
        object WorldAdapterItemBinder: Function4<AdMultiItemQuickAdapter<*, *>, BaseViewHolder, WorldTimeItem,  Int, Unit> {
            override fun invoke(
                adapter: AdMultiItemQuickAdapter<*, *>,
                helper: BaseViewHolder,
                item: WorldTimeItem,
                position: Int
            ) {
                helper.getView<TextView>(R.id.tvCity).text=item.city
                // Shifts the device's current instant by diffHour hours and formats it in the
                // device zone, which gives the city's wall-clock time. For example, 14:20 with
                // diffHour 3 shows 17:20.
                helper.getView<TextView>(R.id.tvTime).text=SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(System.currentTimeMillis() + item.diffHour * 3600 * 1000L))
                // The same shift can change the date: 23:00 local with diffHour 3 shows the next
                // day.
                helper.getView<TextView>(R.id.tvDate).text=SimpleDateFormat("MM月dd日", Locale.getDefault()).format(Date(System.currentTimeMillis() + item.diffHour * 3600 * 1000L))
                // The label is picked by the sign of diffHour, and the magnitude is shown without
                // its sign; for example, -8 takes the "晚" form with 8.
                helper.getView<TextView>(R.id.tvCityInfo).text= when {
                    item.diffHour==0 -> "今日"
                    item.diffHour < 0 -> "晚${Math.abs(item.diffHour)}个小时"
                    else -> "早${Math.abs(item.diffHour)}个小时"
                }
            }

        }

        /**
         * Given to the adapter as its ad renderer; each call requests a feed ad into the container
         * it is handed, using that container's context.
         */
        object WorldTimeAdRenderer: Function1<FrameLayout, Unit> {
            override fun invoke(container: FrameLayout) {
                AdHelper.getInstance().showFeedAd(container.getContext(), container, 12, "世界时钟列表信息流", null)
            }
        }
    }
}
