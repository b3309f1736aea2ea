/*
 * Edits one alarm. initView loads the AlarmItem passed in the Intent, or a fresh default, and
 * copies its time, delay and sound into the pickers and text views. It then passes this activity
 * to the listener objects that handle taps. The two update methods keep the type buttons, weekday
 * labels and repeat text in step with the item's type and repeatDate, and a flag stops them from
 * calling each other in a loop. Delay and sound are held as label-to-value maps, with reversed
 * copies used for display.
 */
package com.quarevex.djsmf.ui

import android.view.View
import androidx.core.view.children
import com.quarevex.djsmf.BR
import com.quarevex.djsmf.R
import com.quarevex.djsmf.bean.AlarmItem
import com.quarevex.djsmf.databinding.ActivityAlarmEditBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import module.app.core.listener.CustomDaysTypeClickListener
import module.app.core.listener.DelayClickListener
import module.app.core.listener.RingOnceTypeClickListener
import module.app.core.listener.SaveClickListener
import module.app.core.listener.SoundClickListener
import module.app.core.listener.WeekDayClickListener
import module.app.core.listener.WorkdayTypeClickListener
import lib.app.base.util.AdHelper
import com.clock.app.helper.AlarmDataStore

/**
 * AlarmEditActivity — 闹钟编辑页，使用 [ActivityAlarmEditBinding] + [AlarmItem] 对象。
 *
 * 通过 Intent extra "alarmItem" 接收待编辑的 [AlarmItem]，没有时新建一个默认实例。
 */
class AlarmEditActivity : MvvmActivity<ActivityAlarmEditBinding, BaseViewModel>() {

    /** 当前编辑的闹钟，新建时由 [initView] 初始化为默认实例 */
    var alarmItem: AlarmItem? = null

    /** 是否为新建模式 */
    var isNewItem = true

    override fun getLayoutId(): Int = R.layout.activity_alarm_edit
    override fun getBindingVariable(): Int = BR.baseViewModel
    override fun getViewModel(): BaseViewModel = provideViewModel(BaseViewModel::class.java)

    override fun initData() {
        val flAd = mViewDataBinding.flAd
        // Fills the flAd container with a feed ad. Slot 6 and the label are passed to AdHelper
        // unchanged.
        AdHelper.getInstance().showFeedAd(flAd.context, flAd, 6, "编辑闹钟信息流", null)
    }

    override fun initView() {
        // 从 Intent 读取传入的 AlarmItem，新建时为 null
        alarmItem = intent.getSerializableExtra("alarmItem") as? AlarmItem
        // isNewItem is set before the default item is created, so it is true only when no
        // AlarmItem arrived. An extra of another type counts as none, because the safe cast also
        // turns it into null.
        isNewItem = alarmItem == null
        if (alarmItem == null) {
            alarmItem = AlarmItem()
        }

        // 延迟时长选项：显示名称 → 毫秒值
        val delayOptions = arrayOf(
            "无" to 0L, "5分钟" to 5 * 60_000L, "10分钟" to 10 * 60_000L,
            "20分钟" to 20 * 60_000L, "30分钟" to 30 * 60_000L
        )
        // Kotlin's mapOf keeps insertion order, so the listener gets the options in the order
        // written above. Values are in milliseconds, e.g. 5 * 60_000L = 300000.
        val delayTextToTimeMap = mapOf(*delayOptions)
        // 反转为毫秒值 → 显示文本，用于显示当前设置
        val delayTimeToTextMap = delayTextToTimeMap.map { it.value to it.key }.toMap()

        // 铃声名称 → 铃声标识（null = 默认）
        val soundOptions = arrayOf(
            "默认" to null,
            "铃声1" to "ringtone_1",
            "铃声2" to "ringtone_2",
            "铃声3" to "ringtone_3"
        )
        // The first entry maps a label to a null id. After reversing, an item whose sound is null
        // looks up the null key and shows the default label.
        val soundTextToIdMap = mapOf(*soundOptions)
        // 反转为铃声标识 → 显示文本，用于显示当前设置
        val soundIdToTextMap = soundTextToIdMap.map { it.value to it.key }.toMap()

        // ── 绑定当前闹钟的数据到视图 ──────────────────────────────
        alarmItem?.let { nonNullAlarmItem ->
            mViewDataBinding.pickerHour.setValue(nonNullAlarmItem.timeH)
            mViewDataBinding.pickerMinute.setValue(nonNullAlarmItem.timeM)
            mViewDataBinding.pickerSecond.setValue(nonNullAlarmItem.timeS)

            // A delayTime that is not one of the five values, e.g. 120000, falls back to the none
            // label instead of leaving the view blank.
            mViewDataBinding.tvDelayTime.text = delayTimeToTextMap[nonNullAlarmItem.delayTime] ?: "无"
            mViewDataBinding.tvSound.text = soundIdToTextMap[nonNullAlarmItem.sound] ?: "默认"
        }

        // ── 注册点击监听器 ────────────────────────────────────────
        // 类型按钮：类型 0 / 1 / 2
        mViewDataBinding.btnOff.setOnClickListener(RingOnceTypeClickListener(this))
        // In updateTypeSelection, btnOff is type 0, btnRepeat is type 1 (workdays) and btnOnce is
        // type 2 (custom days).
        mViewDataBinding.btnRepeat.setOnClickListener(WorkdayTypeClickListener(this))
        mViewDataBinding.btnOnce.setOnClickListener(CustomDaysTypeClickListener(this))

        // 星期选择按钮（使用当前项索引作为 weekDay）
        mViewDataBinding.llWeek.children.forEachIndexed { i, v ->
            v.setOnClickListener(WeekDayClickListener(v, this@AlarmEditActivity, i))
        }

        // 延迟时长选择
        mViewDataBinding.cslDelay.setOnClickListener(DelayClickListener(this@AlarmEditActivity, delayTextToTimeMap))

        // 铃声选择
        mViewDataBinding.cslSound.setOnClickListener(SoundClickListener(this@AlarmEditActivity, soundTextToIdMap))

        // 保存按钮
        mViewDataBinding.tvSave.setOnClickListener(SaveClickListener(this@AlarmEditActivity))

        // 初始化 UI 状态（根据当前 AlarmItem 点亮正确的类型按钮和星期标签）
        updateTypeSelection(alarmItem?.type ?: 0, false)
        // updateTypeSelection refreshes the weekday labels only for types 0 and 1. This call
        // lights the saved days of a type 2 item, and false keeps the loaded type from being
        // recomputed.
        updateRepeatSelection(false)
    }

    /**
     * 更新类型选择 UI，并同步 AlarmItem 内部状态。
     * @param type 0=不重复 1=工作日 2=自定义重复日
     * @param isFromRepeatSelection 是否来自 updateRepeatSelection，true 时只刷新类型按钮的选中状态
     */
    fun updateTypeSelection(type: Int, isFromRepeatSelection: Boolean) {
        // The three isSelected flags are mutually exclusive. The branches below read them back
        // instead of comparing type again.
        alarmItem?.type = type
        mViewDataBinding.btnOff.isSelected = type == 0
        mViewDataBinding.btnRepeat.isSelected = type == 1
        mViewDataBinding.btnOnce.isSelected = type == 2

        // This block is skipped when updateRepeatSelection is the caller. That path only needs the
        // buttons repainted, and running the block would call updateRepeatSelection again.
        if (!isFromRepeatSelection) {
            mViewDataBinding.llRepeat.visibility = if (mViewDataBinding.btnOff.isSelected) View.GONE else View.VISIBLE
            // isWork is true only for type 1.
            alarmItem?.isWork = mViewDataBinding.btnRepeat.isSelected

            // 类型 1 时设为周一到周五；类型 0 时清空重复日。
            if (mViewDataBinding.btnOff.isSelected) {
                // repeatDate is cleared first, so updateRepeatSelection(true) unlights every label
                // and calls back with type 0 and true, which ends the recursion.
                alarmItem?.repeatDate = null
                updateRepeatSelection(true)
            } else if (mViewDataBinding.btnRepeat.isSelected) {
                // false is passed here because true would see five days and switch the type to 2.
                // Type 2 falls through both branches and keeps whatever repeatDate already holds.
                alarmItem?.repeatDate = mutableListOf(1, 2, 3, 4, 5)
                updateRepeatSelection(false)
            }
        }
    }

    /**
     * 根据 AlarmItem.repeatDate 更新重复日选择 UI（星期标签行）和重复日文本。
     * @param triggerTypeUpdate true 时根据选中天数同步类型按钮（空=0 / 非空=2）。
     */
    fun updateRepeatSelection(triggerTypeUpdate: Boolean) {
        // 根据 AlarmItem.repeatDate 点亮/熄灭各个星期标签
        mViewDataBinding.llWeek.children.forEachIndexed { index, view ->
            view.isSelected = alarmItem?.repeatDate?.contains(index) == true
        }
        if (triggerTypeUpdate) {
            // A null repeatDate counts as zero days and gives type 0. Any remaining day gives type
            // 2, including the same 1–5 set that type 1 writes.
            val repeatDaysCount = alarmItem?.repeatDate?.size ?: 0
            if (repeatDaysCount == 0) {
                updateTypeSelection(0, true)
            } else {
                updateTypeSelection(2, true)
            }
        }
        val selectedDays = alarmItem?.repeatDate?.size ?: 0
        // More than three days become one prefix followed by the names joined with a separator.
        // Three or fewer repeat the prefix before each name and add a space, e.g. [1, 2] gives
        // prefix, weekNames[1], space, prefix, weekNames[2], space. A null repeatDate makes the
        // whole chain null, and an index outside weekNames adds an empty name.
        mViewDataBinding.tvRepeatDate.text = if (selectedDays > 3) {
            "周" + alarmItem?.repeatDate?.toList()?.joinToString("、") { AlarmDataStore.weekNames.getOrNull(it) ?: "" }
        } else {
            alarmItem?.repeatDate?.toList()?.joinToString("") { "周" + (AlarmDataStore.weekNames.getOrNull(it) ?: "") + ' ' }
        }
    }

}
