package com.quarevex.djsmf.ui.fragment

import android.view.View
import com.quarevex.djsmf.BR
import com.quarevex.djsmf.R
import com.quarevex.djsmf.databinding.Fragment2Binding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import main.app.core.ui.tools.ButtonOneClick
import main.app.core.ui.tools.ButtonTwoClick
import main.app.core.ui.tools.ButtonThreeClick
import main.app.core.ui.tools.ButtonFourClick
import main.app.core.ui.tools.ButtonFiveClick
import main.app.core.ui.tools.ButtonSixClick
import lib.app.base.util.AdHelper

class Fragment2 : MvvmFragment<Fragment2Binding, BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_2
    }

    override fun initView(view: View) {
        // Only the first handler gets this fragment; the other five use shared instances that hold
        // no fragment reference.
        mViewDataBinding.ll3.setOnClickListener(ButtonOneClick(this))
        mViewDataBinding.ll2.setOnClickListener(ButtonTwoClick.INSTANCE)
        mViewDataBinding.ll1.setOnClickListener(ButtonThreeClick.INSTANCE)
        mViewDataBinding.llSw.setOnClickListener(ButtonFourClick.INSTANCE)
        mViewDataBinding.llTool.setOnClickListener(ButtonFiveClick.INSTANCE)
        mViewDataBinding.llEd.setOnClickListener(ButtonSixClick.INSTANCE)
    }

    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

    override fun initData() {
        val frameLayout = mViewDataBinding.adContainer
        // The ad is loaded into adContainer from initData, separate from the click wiring in
        // initView.
        AdHelper.getInstance().showFeedAd(
            frameLayout.context,
            frameLayout,
            10,
            "计时工具信息流",
            null
        )
    }

}
