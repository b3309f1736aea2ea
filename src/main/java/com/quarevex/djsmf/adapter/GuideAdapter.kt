/*
 * GuideAdapter is the onboarding pager adapter. a() returns one layout for every page. b() binds
 * each page's image and button label, and passes button clicks to GuideClickListener together with
 * this adapter and the page position. pageListener is a nullable callback that other code can set.
 */
package com.quarevex.djsmf.adapter

import android.content.Context

import androidx.databinding.ViewDataBinding

import com.quarevex.djsmf.R
import com.quarevex.djsmf.bean.GuideBean
import com.quarevex.djsmf.databinding.AdapterItemPagerBinding
import com.svkj.basemvvm.adapter.BaseRecycleAdapter

import com.clock.app.listener.GuideClickListener

class GuideAdapter(val context: Context, private val guideList: List<GuideBean>) :
    BaseRecycleAdapter<GuideBean>(context, guideList) {
    var pageListener: ((position: Int) -> Unit)? = null
    override fun a(i: Int): Int {
        return R.layout.adapter_item_pager
    }


    override fun b(viewDataBinding: ViewDataBinding?, bean: GuideBean?, position: Int) {
        val dataBinding: AdapterItemPagerBinding = viewDataBinding as AdapterItemPagerBinding
        // The data is read from guideList by position; the bean parameter is not used.
        val listBean = guideList[position]
        // resId must be non-null, or !! throws during binding.
        dataBinding.imageView.setImageResource(listBean.resId!!)
        // Position 2 is the only page that gets the "try now" label; every other page shows
        // "next". This matches a three-page list; with more pages, the label lands on the third
        // page.
        if (position == 2) {
            dataBinding.textView.text = "立即体验"
        } else {
            dataBinding.textView.text = "下一步"
        }
        dataBinding.textView.setOnClickListener(GuideClickListener(this, position))

    }
}
