/*
 * Shows the saved work types with their hourly rates on a settings screen. Each resume reloads
 * every type from the view model's DAO on the IO dispatcher and swaps it into the adapter on the
 * main thread. Taps on a row, its switch or its delete button go to a listener that holds this
 * activity. The back arrow and the system back key both end in finishWithResult, which returns the
 * needReset flag only when the screen was opened with fromAddPage.
 */
package com.quarevex.djsmf.ui.worktime1

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.core.ui.listener.BackClickListener
import app.main.core.ui.listener.SaveClickListener
import app.main.core.ui.listener.WorkTypeItemClickListener
import com.quarevex.djsmf.BR
import lib.app.base.util.AdHelper
import com.quarevex.djsmf.R
import com.quarevex.djsmf.databinding.ActivitySetSalaryBinding
import com.svkj.basemvvm.base.MvvmActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetSalaryActivity : MvvmActivity<ActivitySetSalaryBinding, SetSalaryViewModel>() {

    var workTypeAdapter: WorkTypeAdapter? = null
    /**
     * Read from the launching intent in initView; false when the extra is absent.
     */
    var fromAddPage = false
    /**
     * Sent back in finishWithResult; nothing in this class sets it to true.
     */
    var needReset = false

    override fun getLayoutId(): Int {
        return R.layout.activity_set_salary
    }

    override fun getBindingVariable(): Int {
        return BR.setSalaryViewModel
    }

    override fun getViewModel(): SetSalaryViewModel {
        return provideViewModel(SetSalaryViewModel::class.java)
    }

    /**
     * When fromAddPage is false, no result is set, so the caller receives the default cancelled
     * result.
     */
    fun finishWithResult() {
        if (fromAddPage) {
            val resultIntent = Intent()
            resultIntent.putExtra("needReset", needReset)
            setResult(Activity.RESULT_OK, resultIntent)
        }
        finish()
    }

    override fun initData() {
        AdHelper.getInstance().showInterstitialAd(
            this,
            9,
            "设置小时工资展示插屏",
            null
        )
    }

    override fun initListener() {
        mViewDataBinding.ivBack.setOnClickListener(BackClickListener(this))
        mViewDataBinding.tvSave.setOnClickListener(SaveClickListener(this))
    }

    override fun initView() {
        fromAddPage = intent.getBooleanExtra("fromAddPage", false)
        mViewDataBinding.rvList.layoutManager = LinearLayoutManager(this)
        workTypeAdapter = WorkTypeAdapter(ArrayList())
        // Only view ids registered here trigger the child click listener set on the next line.
        workTypeAdapter?.addChildClickViewIds(R.id.linear_item, R.id.switch_enable, R.id.button_delete)
        workTypeAdapter?.setOnItemChildClickListener(WorkTypeItemClickListener(this))
        workTypeAdapter?.onAttachedToRecyclerView(mViewDataBinding.rvList)
        workTypeAdapter?.setEmptyView(R.layout.layout_empty)
        mViewDataBinding.rvList.adapter = workTypeAdapter
    }

    /**
     * 加载工作类型数据
     */
    fun getList() {
        // The DAO read runs on IO, then the result moves to Main because the adapter and its views
        // may only be touched on the UI thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val types = mViewModel.workTypeDao.getAll()
            withContext(Dispatchers.Main) {
                // Replaces the whole list, and an empty result shows the empty layout set in
                // initView.
                workTypeAdapter?.setNewInstance(types.toMutableList())
            }
        }
    }

    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume shows changes made while another screen was in front.
        getList()
    }

}
