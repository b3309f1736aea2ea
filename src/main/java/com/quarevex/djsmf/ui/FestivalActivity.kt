/*
 * Shows a static layout whose only runtime work is filling the flAd container with a feed ad (slot
 * 2) when initView runs. initData does nothing.
 */
package com.quarevex.djsmf.ui

import com.quarevex.djsmf.BR
import com.quarevex.djsmf.R
import com.quarevex.djsmf.databinding.ActivityFestivalBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import lib.app.base.util.AdHelper

/**
 * FestivalActivity — 节假日信息页。
 */
class FestivalActivity : MvvmActivity<ActivityFestivalBinding, BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_festival
    override fun getBindingVariable(): Int = BR.baseViewModel
    override fun getViewModel(): BaseViewModel = provideViewModel(BaseViewModel::class.java)

    override fun initData() {
    }

    /**
     * The activity itself is the context here, while the other screens pass flAd.context.
     */
    override fun initView() {
        // flAd 是布局中的广告容器
        val flAd = mViewDataBinding.flAd

        // 加载节假日信息流广告
        AdHelper.getInstance().showFeedAd(this, flAd, 2, "节假日信息流", null)
    }
}
