/*
 * Shows the user's countdown records in a list that mixes in feed ads, and reloads it whenever the
 * shared RefreshBus callback fires. Each call to update opens a Room database, reads the records
 * off the main thread and gets them back on the main thread. It then splits them at the current
 * time into upcoming and passed records, sorts each group and hands the adapter a header copy
 * followed by both groups. The add button's listener comes from ClickListenerHolder, and the
 * refresh callback is cleared again in onDestroy.
 */
package com.quarevex.djsmf.ui.calcul6

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evravan.mfctyy.R
import com.quarevex.djsmf.BR
import com.quarevex.djsmf.bean.ThingsRecord
import com.quarevex.djsmf.databinding.ActivityCountdownDayBinding
import com.quarevex.djsmf.ui.calcul6.dao.ThingsDataBase
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.dalnomex.tools.utils.AdMultiItemQuickAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import module.vendor.app.ui.countdown.ClickListenerHolder
import module.vendor.app.ui.countdown.data.ThingsRecordCallback
import module.vendor.app.util.RecordsConsumer
import module.vendor.app.util.RefreshBus
import module.vendor.app.util.ThingsObservableSource

class CountdownDayActivity : MvvmActivity<ActivityCountdownDayBinding, BaseViewModel>() {

    /**
     * Created in initView; the load callback uses a safe call on it, so a result that arrives
     * while it is null is dropped.
     */
    var thingsAdapter: ThingsRecordAdapter? = null
    override fun getLayoutId(): Int = R.layout.activity_countdown_day
    override fun getBindingVariable(): Int = BR.baseViewModel
    override fun getViewModel(): BaseViewModel = provideViewModel(BaseViewModel::class.java)

    override fun initData() {}

    override fun initView() {
        mViewDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        thingsAdapter = ThingsRecordAdapter()

        mViewDataBinding.recyclerView.adapter = thingsAdapter
        // Runs the first load right after the adapter is attached, so the list is filled once the
        // screen opens.
        update()
        mViewDataBinding.addButton.setOnClickListener(ClickListenerHolder.listener)
        // RefreshBus is shared, so whatever calls refreshCallback reloads this screen until
        // onDestroy sets it back to null.
        RefreshBus.refreshCallback = { update() }
    }

    override fun onDestroy() {
        super.onDestroy()
        RefreshBus.refreshCallback = null
    }

    /**
     * Opens a fresh database instance on each call; the callback closes that same instance once
     * the records have been delivered.
     */
    fun update() {
        // 创建数据库
        val database = Room.databaseBuilder(
            this, ThingsDataBase::class.java, "thingsData"
        ).build()
        val recordDao = database.recordDao()
        val callBack = object : ThingsRecordCallback {
            @SuppressLint("SetTextI18n")
            override fun onRecordsLoaded(records: List<ThingsRecord>) {
                // Closing here ties the database's lifetime to this one query, and nothing else in
                // this class uses the instance afterwards.
                database.close()
                val result = mutableListOf<ThingsRecord>()


                // 还在进行中
                val upcoming = records.filter { System.currentTimeMillis() < it.time }
                        .sortedWith(TimeAscTieComparator(TopFirstComparator()))
                // The header is a copy of the first upcoming record after sorting, which is a
                // pinned one if any exist, not always the soonest; with no upcoming records there
                // is no header.
                upcoming.firstOrNull()?.let { first ->
                    ThingsRecord().apply {
                        id = first.id
                        time = first.time
                        things = first.things
                        classify = first.classify
                        restart = first.restart
                        isTop = first.isTop
                        // The original record also stays in upcoming, so that event shows twice:
                        // once as the header and once in the list.
                        header = true
                        isCanNotClick = first.isCanNotClick

                        result.add(this)
                    }
                }

                // A record whose time equals now counts as passed, the same boundary
                // ThingsRecordItemBinder uses for its "已经" label.
                val passed = records.filter { System.currentTimeMillis() >= it.time }
                        .sortedWith(TimeDescTieComparator(TopFirstTieComparator()))

                // Final order: header, then upcoming (pinned first, soonest first), then passed
                // (pinned first, most recent first).
                result.addAll(upcoming)
                result.addAll(passed)

                thingsAdapter?.setList(result)
            }

            override fun insert(id: Long) {
            }

            override fun delete(id: Int) {
            }
        }
        // With no DAO nothing is loaded, and the adapter keeps the list it already had.
        if (recordDao != null) {
            Observable
                    .create(ThingsObservableSource(recordDao))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RecordsConsumer(callBack))
        }
    }


    /**
     * Rows are bound by ThingsRecordItemBinder and ad slots by FeedAdBinder; the constructor gets
     * cd_item_things_top and an adInterval of 3.
     */
    @SuppressLint("SetTextI18n")
    inner class ThingsRecordAdapter : AdMultiItemQuickAdapter<ThingsRecord, BaseViewHolder>(
            R.layout.cd_item_things_top,
            adInterval = 3,
            bindAd = FeedAdBinder,
            convert = ThingsRecordItemBinder
    ) {
        init {
            // Registers cd_item_things as the layout for item type 2, alongside the layout given
            // to the constructor.
            addItemType(2, R.layout.cd_item_things)
        }
    }
}
