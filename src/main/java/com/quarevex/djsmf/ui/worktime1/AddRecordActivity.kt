/*
 * Lets the user add a new work-time record or edit one passed in the intent, choosing date, work
 * type, duration and remark. initView fixes the date, starts a load of work types on the IO thread
 * and builds their tag adapter back on the main thread. It also sets up two duration inputs, a
 * six-column grid of options and an hour-minute-second wheel, switched by the view model's
 * timeModeLiveData. Click listeners, observers and callbacks are separate classes given this
 * activity and work on its public fields. When editing, the record's values are pushed into the
 * view model's LiveData after the observers are attached.
 */
package com.quarevex.djsmf.ui.worktime1

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.quarevex.djsmf.BR
import com.quarevex.djsmf.R
import app.alarm.core.database.WorkTypeEntity
import app.alarm.core.database.CalendarDay
import com.quarevex.djsmf.databinding.ActivityAddRecordBinding
import lib.app.base.util.AdHelper
import com.clock.app.helper.ServerUrlConfig
import com.svkj.basemvvm.base.MvvmActivity
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("SetTextI18n")
class AddRecordActivity : MvvmActivity<ActivityAddRecordBinding, AddRecordViewModel>() {

    var year = 0
    var month = 0
    var day = 0
    var selectedCount = 0
    var selectedSalary: WorkTypeEntity? = null
    var salaryList: List<WorkTypeEntity> = emptyList()
    var timeAdapter: TimeAdapter? = null
    /**
     * Null for a new record; initView sets it from the "record" extra before loadWorkSalaryList
     * reads it.
     */
    var editingRecord: CalendarDay? = null

    override fun getLayoutId(): Int = R.layout.activity_add_record

    override fun getBindingVariable(): Int = BR.addRecordViewModel

    override fun getViewModel(): AddRecordViewModel =
        provideViewModel(AddRecordViewModel::class.java)

    @SuppressLint("SetTextI18n")
    fun loadWorkSalaryList() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; salaryList is written here and read only after the switch
            // to Main.
            salaryList = mViewModel.workTypeDao.queryList(true)

            withContext(Dispatchers.Main) {
                val adapter = WorkTypeTagAdapter(
                    this@AddRecordActivity, salaryList
                )

                editingRecord?.let { r ->
                    for (index in salaryList.indices) {
                        val item = salaryList[index]
                        if (r.salaryId == item.id) {
                            selectedSalary = item
                            // For example, name A with hourlyWage 20 shows as "A：20元/小时".
                            mViewDataBinding.salaryText.text = item.name + "：" + item.hourlyWage + "元/小时"
                            adapter.setSelectedList(setOf(index))
                            break
                        }
                    }
                }

                mViewDataBinding.salaryTags.apply {
                    this.adapter = adapter
                    setOnTagClickListener(SalaryTagClickListener(this@AddRecordActivity))
                    // At most one tag can be selected at a time.
                    setMaxSelectCount(1)
                }
            }
        }
    }

    override fun initData() {
        AdHelper.getInstance().showInterstitialAd(this, 10, "记工时展示插屏", null)
    }

    override fun initListener() {
        mViewDataBinding.backButton.setOnClickListener(
            BackClickListener(this))
        mViewDataBinding.dateText.setOnClickListener(
            DateClickListener(this)
        )
        mViewDataBinding.salaryButton.setOnClickListener(
            SalaryClickListener(this)
        )
        mViewDataBinding.deleteButton.setOnClickListener(
            DeleteClickListener(this)
        )
        mViewDataBinding.saveButton.setOnClickListener(
            SaveClickListener(this)
        )
    }

    override fun initView() {
        // as? yields null when the extra is absent or is not a CalendarDay, and that takes the
        // new-record branch.
        editingRecord = intent.getSerializableExtra("record") as? CalendarDay
        editingRecord?.let { r ->
            year = r.year.toInt()
            month = r.month.toInt()
            day = r.day.toInt()
            mViewDataBinding.deleteButton.visibility = View.VISIBLE
        } ?: run {
            val calendar = Calendar.getInstance()
            year = calendar[Calendar.YEAR]
            // Calendar.MONTH counts from 0, so March (2) becomes 3, matching the 1-based month
            // shown in dateText.
            month = calendar[Calendar.MONTH] + 1
            day = calendar[Calendar.DAY_OF_MONTH]
            mViewDataBinding.deleteButton.visibility = View.GONE
        }

        val incomingYear = intent.getIntExtra("y", 0)
        // A positive y, m or d extra overrides the date from either branch above; a missing extra
        // reads as 0 and is ignored.
        if (incomingYear > 0) {
            year = incomingYear
        }

        val incomingMonth = intent.getIntExtra("m", 0)
        if (incomingMonth > 0) {
            month = incomingMonth
        }

        val incomingDay = intent.getIntExtra("d", 0)
        if (incomingDay > 0) {
            day = incomingDay
        }

        mViewDataBinding.dateText.text =
            ServerUrlConfig.padZero(month) + "月" + ServerUrlConfig.padZero(day) + "日"
        // Called after editingRecord is set, so the coroutine can preselect that record's work
        // type.
        loadWorkSalaryList()

        mViewModel.selectedSalaryIdLiveData.observe(this, SalaryIdObserver(this))

        // Options start at 0.5; NextTimeOption gives each next value, and the list ends where
        // TimeOptionPredicate first fails.
        val workTimeOptions = generateSequence(0.5, NextTimeOption)
            .takeWhile(TimeOptionPredicate)
            .toMutableList()
        timeAdapter = TimeAdapter(workTimeOptions)
        timeAdapter?.setOnItemClickListener(TimeOptionClickListener(this))

        mViewDataBinding.rvList.layoutManager = GridLayoutManager(this, 6)
        timeAdapter?.onAttachedToRecyclerView(mViewDataBinding.rvList)
        mViewDataBinding.rvList.adapter = timeAdapter
        mViewDataBinding.timeWheel.setCurtainEnabled(false)
        mViewDataBinding.timeWheel.setTimeLabel("时", "分", "秒")
        mViewDataBinding.timeWheel.setOnTimeSelectedListener(TimeSelectedListener(this))

        // Attached before the edit branch below sets the mode, so the observer receives the mode
        // chosen there.
        mViewModel.timeModeLiveData.observe(this, TimeModeObserver(this))

        editingRecord?.let { r ->
            mViewModel.selectedSalaryIdLiveData.value = r.workType
            // Durations off the half-hour grid use the wheel: 135 minutes is not a multiple of 30,
            // so mode 1 sets the wheel to 2 h 15 min, while 120 minutes keeps mode 0.
            if (r.minutes % 30 != 0) {
                mViewModel.timeModeLiveData.value = 1
                mViewDataBinding.timeWheel.setDefaultValue(
                    TimeEntity.target(r.minutes / 60, r.minutes % 60, 0)
                )
            } else {
                mViewModel.timeModeLiveData.value = 0
            }

            if (!r.remark.isBlank()) {
                mViewDataBinding.remarkEdit.setText(r.remark)
            }

            // Posting to contentLayout with a 1000 ms delay makes EditRecordRunnable run after all
            // the setup above.
            mViewDataBinding.contentLayout.postDelayed(EditRecordRunnable(this), 1000L)

        } ?: run {
            // New records start the wheel at 8 hours 0 minutes.
            mViewDataBinding.timeWheel.setDefaultValue(TimeEntity.target(8, 0, 0))
        }

    }


    /**
     * Splits minutes into whole hours and a remainder: 135 gives "2小时15分钟" and 45 gives "0小时45分钟".
     */
    fun formatDuration(minutes: Int): String {
        return "${minutes / 60}小时${minutes % 60}" + "分钟"
    }

    /**
     * Registered in a property initializer, while the activity is being constructed, which is
     * before it reaches STARTED as registerForActivityResult requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            RecordResultCallback(this)
        )



}
