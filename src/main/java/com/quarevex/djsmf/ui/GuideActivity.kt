/*
 * Runs the first-launch guide. initView adds three image beans, shows them in a horizontal
 * ViewPager2 through GuideAdapter and installs a page callback. On positions 0 and 1 the callback
 * moves to the next page. On the last page it stores the agree flag in the JUZHEN_Account_DATA
 * preferences, opens the screen chosen by HHADSDK.getAllSwitch and finishes, so back does not
 * return here.
 */
package com.quarevex.djsmf.ui

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.hhjz.adlib.HHADSDK
import com.quarevex.djsmf.BR
import com.quarevex.djsmf.R
import com.quarevex.djsmf.adapter.GuideAdapter
import com.quarevex.djsmf.bean.GuideBean
import com.quarevex.djsmf.databinding.ActivityGuideBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity

/**
 * GuideActivity — 引导页，使用 ViewPager2 展示 3 张引导图。
 *
 * 第 3 页（index=2）点击后写入 agree=true，
 * 根据 [HHADSDK.getAllSwitch] 跳转 [HomeSplashActivity] 或 [MainActivity]，然后结束引导页。
 */
class GuideActivity : MvvmActivity<ActivityGuideBinding, BaseViewModel>() {

    /** 引导页数据列表，对应 res/drawable 中的图片资源 ID */
    private val guideBeans = arrayListOf<GuideBean>()

    /**
     * Returns the GuideViewModel subclass, which matches the guideViewModel binding variable
     * below.
     */
    override fun getViewModel() = provideViewModel(GuideViewModel::class.java)
    override fun getLayoutId(): Int = R.layout.activity_guide
    override fun getBindingVariable(): Int = BR.guideViewModel
    override fun initData() {}

    override fun initView() {
        guideBeans.add(GuideBean(R.drawable.guide1))  // 引导图 1
        guideBeans.add(GuideBean(R.drawable.guide2))  // 引导图 2
        guideBeans.add(GuideBean(R.drawable.guide3))  // 引导图 3

        mViewDataBinding.vp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mViewDataBinding.vp.adapter = GuideAdapter(this, guideBeans).apply {
            pageListener = fun(position: Int) {
                // 2 is the index of the third bean added above. Adding or removing pages means
                // changing this value.
                if (position == 2) {
                    // 最后一页：写入 agree=true 并跳转目标页
                    val sp = getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).edit()
                    sp.putBoolean("agree", true)
                    // commit writes synchronously, so the flag is saved before the next activity
                    // starts.
                    sp.commit()
                    if (HHADSDK.getAllSwitch(this@GuideActivity)) {
                        startActivity(Intent(this@GuideActivity, HomeSplashActivity::class.java))
                    } else {
                        startActivity(Intent(this@GuideActivity, MainActivity::class.java))
                    }
                    finish()
                } else {
                    // 非最后一页：平滑滚到下一页
                    mViewDataBinding.vp.setCurrentItem(mViewDataBinding.vp.currentItem + 1, true)
                }
            }
        }
    }
}
