/*
 * Screen for setting up the floating clock: it previews the saved background, time mode, date
 * visibility and 12/24-hour choice, and lists the six backgrounds in a two-column grid. initView
 * reads the stored values from the "JUZHEN_Account_DATA" preferences and applies them to the
 * preview. initListener connects the buttons and switches to listener classes that receive this
 * activity. applyFloatBg and updateTimeText are public so those callers can redraw the preview.
 * The FloatBg and TimeFormat codes are the same ones FloatClockService reads when it builds the
 * overlay.
 */
package com.quarevex.djsmf.ui.clicker1

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.kwad.sdk.R
import com.quarevex.djsmf.BR
import com.quarevex.djsmf.databinding.ActivityFloatClockBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity

import app.core.main.ui.clock.BackClickListener
import app.core.main.ui.clock.DateToggleClickListener
import app.core.main.ui.clock.FormatClickListener
import app.core.main.ui.clock.ItemSelectListener
import app.core.main.ui.clock.ModeObserver
import app.core.main.ui.clock.SettingsClickListener
import app.core.main.ui.clock.TimeToggleClickListener
import lib.app.base.util.AdHelper
import util.ClockSettings

class FloatClockActivity : MvvmActivity<ActivityFloatClockBinding, FloatClockViewModel>() {
    lateinit var adapter: FloatClockItemAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_float_clock
    }

    override fun getBindingVariable(): Int {
        return BR.floatClockViewModel
    }

    override fun getViewModel(): BaseViewModel {
        return provideViewModel(FloatClockViewModel::class.java)
    }

    /**
     * Uses the same colour rule and drawable mapping as FloatClockService.onCreate, so the preview
     * matches the overlay for any FloatBg code.
     */
    fun applyFloatBg(bgType: Int) {
        // Backgrounds 2, 5 and 6 get black text and all other values get white. For example, 9
        // gets white text and float_bg_6, because it is not in the black set and falls to the else
        // branch below.
        if (bgType == 2 || bgType == 5 || bgType ==6){
            mViewDataBinding.tvTime.setTextColor(ContextCompat.getColor(context,R.color.black))
            mViewDataBinding.tvDate.setTextColor(ContextCompat.getColor(context,R.color.black))
        }else{
            mViewDataBinding.tvTime.setTextColor(ContextCompat.getColor(context,R.color.white))
            mViewDataBinding.tvDate.setTextColor(ContextCompat.getColor(context,R.color.white))
        }
        when (bgType) {
            0 -> { mViewDataBinding.ivClockBg.setImageResource(R.drawable.float_bg_0) }
            1 -> { mViewDataBinding.ivClockBg.setImageResource(R.drawable.float_bg_1) }
            2 -> { mViewDataBinding.ivClockBg.setImageResource(R.drawable.float_bg_2) }
            3 -> { mViewDataBinding.ivClockBg.setImageResource(R.drawable.float_bg_3) }
            4 -> { mViewDataBinding.ivClockBg.setImageResource(R.drawable.float_bg_4) }
            5 -> { mViewDataBinding.ivClockBg.setImageResource(R.drawable.float_bg_5) }
            else -> {
                mViewDataBinding.ivClockBg.setImageResource(R.drawable.float_bg_6)
            }
        }
    }

    override fun initView() {
        mViewModel.timeFormat.observe(this, ModeObserver(this))
        //设置时间背景
        val bgType = getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).getInt("FloatBg", 0)
        applyFloatBg(bgType)
        //初始化时间模式
        val timeMode = getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).getInt("TimeFormat", 2)
        mViewModel.timeFormat.value = timeMode

        val showDate = ClockSettings.isShowDate(this)
        mViewDataBinding.tvDate.visibility = if (showDate) View.VISIBLE else View.GONE
        mViewDataBinding.ivDateSwitch.setImageResource(if (showDate) R.drawable.on else R.drawable.off)
        val is24Hour = ClockSettings.is24HourFormat(this)
        // This is fixed sample text for the mode-0 layout, not the live time.
        mViewDataBinding.tvTime.text = if (is24Hour) "18:30" else "06:30"
        mViewDataBinding.ivTimeSwitch.setImageResource(if (is24Hour) R.drawable.on else R.drawable.off)
        mViewDataBinding.recyclerView.setLayoutManager(GridLayoutManager(this, 2))
        // The values use the same black/white split as applyFloatBg, where 2, 5 and 6 are
        // dark-text backgrounds.
        val itemList: MutableList<Int> = mutableListOf(1, 2,3,4,5,6);
        adapter = FloatClockItemAdapter(itemList)
        adapter.setOnItemClickListener(ItemSelectListener(this));
        adapter.onAttachedToRecyclerView(mViewDataBinding.recyclerView);
        mViewDataBinding.recyclerView.adapter = adapter
    }

    override fun initData() {
        AdHelper.getInstance().showInterstitialAd(this,11, "悬浮时钟展示插屏", null)
    }

    override fun initListener() {
        mViewDataBinding.ivBack.setOnClickListener(BackClickListener(this))
        mViewDataBinding.ivDateSwitch.setOnClickListener(DateToggleClickListener(this))
        mViewDataBinding.ivTimeSwitch.setOnClickListener(TimeToggleClickListener(this))
        mViewDataBinding.btnSettings.setOnClickListener(SettingsClickListener(this))
        mViewDataBinding.btnFormat.setOnClickListener(FormatClickListener(this))
    }

    /**
     * The sample text matches the pattern the service would build for each mode. For example, mode
     * 1 with 12-hour time shows "06:30:00", like "hh:mm:ss". Any mode other than 0 or 1 gets the
     * longest sample.
     */
    fun updateTimeText(mode: Int, is24Hour: Boolean) {
        when (mode) {
            0 -> {
                mViewDataBinding.tvTime.text = if (is24Hour) "18:30" else "06:30"
            }
            1 -> {
                mViewDataBinding.tvTime.text = if (is24Hour) "18:30:00" else "06:30:00"
            }
            else -> {
                mViewDataBinding.tvTime.text = if (is24Hour) "18:30:00:0" else "06:30:00:0"
            }
        }
    }

}
