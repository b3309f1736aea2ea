/*
 * Binds fragment_4 to a plain BaseViewModel under BR.baseViewModel. Its setup hooks are empty, so
 * nothing is wired or loaded beyond the static layout.
 */
package com.quarevex.djsmf.ui.fragment

import android.view.View
import com.quarevex.djsmf.BR
import com.quarevex.djsmf.R
import com.quarevex.djsmf.databinding.Fragment4Binding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment

class Fragment4 : MvvmFragment<Fragment4Binding, BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_4
    }

    override fun initData() {

    }

    /**
     * Empty, so no listeners are attached to any view in fragment_4.
     */
    override fun initView(view: View?) {

    }

    override fun getViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }

}
