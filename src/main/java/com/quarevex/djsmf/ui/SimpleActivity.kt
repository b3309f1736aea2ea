/*
 * Shows activity_simple bound to a plain BaseViewModel. initData and initView are empty, so all of
 * its behavior comes from the layout and the MvvmActivity base.
 */
package com.quarevex.djsmf.ui

import com.quarevex.djsmf.BR
import com.quarevex.djsmf.R
import com.quarevex.djsmf.databinding.ActivitySimpleBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity

/**
 * SimpleActivity — 简单页面（空壳，无额外数据注入）。
 */
class SimpleActivity : MvvmActivity<ActivitySimpleBinding, BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_simple
    override fun getBindingVariable(): Int = BR.baseViewModel
    override fun getViewModel(): BaseViewModel = provideViewModel(BaseViewModel::class.java)

    override fun initData() {
    }

    override fun initView() {
    }
}
