/*
 * Creates a new event record or edits an existing one passed in the "recordItem" extra. initView
 * decides which mode applies, sets default values for a new record, opens the "thingsData" Room
 * database and wires the buttons to listener classes. Each listener receives this activity, and
 * delete and save also get the database or its DAO. updateRestartSelection keeps the record's
 * restart value and the five restart views in step. onDestroy closes the database that initView
 * opened.
 */
package com.quarevex.djsmf.ui.calcul6

import android.annotation.SuppressLint
import android.view.View
import androidx.room.Room

import com.quarevex.djsmf.BR
import com.quarevex.djsmf.R
import com.quarevex.djsmf.bean.ThingsRecord
import com.quarevex.djsmf.databinding.ActivityAddNewBinding
import com.quarevex.djsmf.ui.calcul6.dao.ThingsDataBase
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity

import com.app.common.ui.things.DeleteClickListener
import com.app.common.ui.things.GoalDateClickListener
import com.app.common.ui.things.RestartFiveClickListener
import com.app.common.ui.things.RestartFourClickListener
import com.app.common.ui.things.RestartOneClickListener
import com.app.common.ui.things.RestartThreeClickListener
import com.app.common.ui.things.RestartTwoClickListener
import com.app.common.ui.things.SaveClickListener
import com.app.common.ui.things.TopClickListener
import lib.app.base.util.AdHelper

import java.text.SimpleDateFormat
import java.util.Date

class AddNewActivity : MvvmActivity<ActivityAddNewBinding, BaseViewModel>() {
    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    /**
     * Public and non-null once initView has run, so code holding this activity can read and change
     * the record being edited.
     */
    var thingsRecord: ThingsRecord?=null
    /**
     * Assigned only in initView; onDestroy closes it, so initView must have run before the
     * activity is destroyed.
     */
    private lateinit var database: ThingsDataBase
    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_new
    }

    override fun initData() {
        AdHelper.getInstance()
            .showInterstitialAd(this, 12, "进入倒数日子页面插屏", null)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // A missing extra, or one that is not a ThingsRecord, gives null and is treated as a new
        // event.
        thingsRecord = intent.getSerializableExtra("recordItem") as? ThingsRecord
        // Captured before the fallback below replaces null, because afterwards the record is never
        // null and the mode could no longer be told apart.
        val isNew = thingsRecord == null
        if (thingsRecord == null) {
            thingsRecord = ThingsRecord()
        }
        mViewDataBinding.titleBar.tvTitle?.text = if (isNew) "新建事件" else "修改事件"
        if (isNew) {
            // Defaults apply only to new records: the current time, and restart option 5.
            thingsRecord?.time = System.currentTimeMillis()
            thingsRecord?.restart = 5
        }
        database = Room.databaseBuilder(
            this,
            ThingsDataBase::class.java,
            "thingsData"
        ).build()
        val recordDao = database.recordDao()
        // A new record has no delete button and shows the goal input; an existing one shows its
        // stored date instead.
        mViewDataBinding.btnDel.visibility = if (isNew) View.GONE else View.VISIBLE
        mViewDataBinding.btnDel.setOnClickListener(DeleteClickListener(this, database))
        mViewDataBinding.edGoal.visibility = if (isNew) View.VISIBLE else View.GONE
        mViewDataBinding.tvGoalresult.visibility = if (isNew) View.GONE else View.VISIBLE
        mViewDataBinding.tvRestart1.setOnClickListener(RestartOneClickListener(this))
        mViewDataBinding.tvRestart2.setOnClickListener(RestartTwoClickListener(this))
        mViewDataBinding.tvRestart3.setOnClickListener(RestartThreeClickListener(this))
        mViewDataBinding.tvRestart4.setOnClickListener(RestartFourClickListener(this))
        mViewDataBinding.tvRestart5.setOnClickListener(RestartFiveClickListener(this))
        mViewDataBinding.btnMore.setOnClickListener(GoalDateClickListener(this))
        mViewDataBinding.ivTop.setOnClickListener(TopClickListener(this))
        if (!isNew) {
            mViewDataBinding.edThings.setText(thingsRecord?.things)
            // Formats the stored time as a date only, in the device's default time zone.
            mViewDataBinding.tvGoalresult.text = SimpleDateFormat("yyyy-MM-dd").format(
                Date(
                    thingsRecord!!.time
                )
            )
            mViewDataBinding.ivTop.isSelected = thingsRecord?.isTop == true
            mViewDataBinding.tvGoalresult.visibility = View.VISIBLE
        }
        // A new record already holds 5 from above, while an existing one selects its stored
        // restart value.
        updateRestartSelection(thingsRecord?.restart ?: 5)
        // Wired last, after the record has been filled, and told whether the save is an insert of
        // a new event.
        mViewDataBinding.btnSave.setOnClickListener(SaveClickListener(this, isNew, recordDao))
    }

    override fun onDestroy() {
        super.onDestroy()
        database.close()
    }

    /**
     * Writes the index into the record and selects only the matching view; for example, 3 selects
     * only tvRestart3. An index outside 1 to 5 clears all five views but is still stored.
     */
    fun updateRestartSelection(index: Int) {
        thingsRecord?.restart = index
        mViewDataBinding.tvRestart1.isSelected = index == 1
        mViewDataBinding.tvRestart2.isSelected = index == 2
        mViewDataBinding.tvRestart3.isSelected = index == 3
        mViewDataBinding.tvRestart4.isSelected = index == 4
        mViewDataBinding.tvRestart5.isSelected = index == 5
    }
}
