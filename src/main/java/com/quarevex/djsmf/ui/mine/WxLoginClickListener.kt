/*
 * Runs the WeChat login checks in order, first the agreement and then the configured app id, and
 * shows the prompt of the first check that fails.
 */
package com.quarevex.djsmf.ui.mine

import android.view.View
import com.quarevex.djsmf.MyApplication

/**
 * WeChat login needs the agreement and the app's WeChat app id.
 */
class WxLoginClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        when {
            !activity.agreed -> activity.showMessage("请先阅读并同意用户协议和隐私政策")
            MyApplication.getInstance().getWxAppId().isNullOrEmpty() -> activity.showMessage("未配置微信登录")
        }
    }
}
