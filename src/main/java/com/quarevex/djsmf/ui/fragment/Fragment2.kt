/*
 * Tools tab. initView gives each of six rows its click handler: the ll3 handler is built with this
 * fragment and the other five are shared INSTANCE objects. initData loads a feed ad into
 * adContainer. The layout is bound to a plain BaseViewModel under BR.baseViewModel.
 */
package com.quarevex.djsmf.ui.fragment

import android.view.View
import com.quarevex.djsmf.BR
import com.quarevex.djsmf.R
import com.quarevex.djsmf.databinding.Fragment2Binding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import main.app.core.ui.tools.TimerListClick
import main.app.core.ui.tools.WorldTimeClick
import main.app.core.ui.tools.WorkTimeClick
import main.app.core.ui.tools.StopwatchClick
import main.app.core.ui.tools.CountdownDayClick
import main.app.core.ui.tools.FloatClockClick
import lib.app.base.util.AdHelper

class Fragment2 : MvvmFragment<Fragment2Binding, BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_2
    }

    override fun initView(view: View) {
        // Only this handler receives the fragment itself. The others are singletons and take no
        // reference to it.
        mViewDataBinding.ll3.setOnClickListener(TimerListClick(this))
        mViewDataBinding.ll2.setOnClickListener(WorldTimeClick.INSTANCE)
        mViewDataBinding.ll1.setOnClickListener(WorkTimeClick.INSTANCE)
        mViewDataBinding.llSw.setOnClickListener(StopwatchClick.INSTANCE)
        mViewDataBinding.llTool.setOnClickListener(CountdownDayClick.INSTANCE)
        mViewDataBinding.llEd.setOnClickListener(FloatClockClick.INSTANCE)
    }

    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun initData() {
        // The ad is loaded with the container's own context rather than the fragment's, so no
        // activity lookup is needed here.
        val frameLayout = mViewDataBinding.adContainer
        AdHelper.getInstance().showFeedAd(
            frameLayout.context,
            frameLayout,
            10,
            "计时工具信息流",
            null
        )
    }

}
