/*
 * Checks the agreement flag and the trimmed phone number and code, then hands them to TrackManager
 * with a LoginResultCallback.
 */
package com.quarevex.djsmf.ui.mine

import android.view.View
import com.svkj.lib_trackz.TrackManager

/**
 * The login button: signs in with the phone number and its verification code, once the agreement
 * is ticked.
 */
class LoginClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val phone = activity.binding.phoneValue.text.toString().trim()
        val code = activity.binding.verifyValue.text.toString().trim()
        // The checks run in this order and only the first failing one is shown: with the agreement
        // unticked and both fields empty, only the agreement prompt appears.
        when {
            !activity.agreed -> activity.showMessage("请先阅读并同意用户协议和隐私政策")
            phone.isEmpty() -> activity.showMessage("请输入手机号")
            code.isEmpty() -> activity.showMessage("请输入验证码")
            else -> TrackManager.getInstance().loginByPhone(phone, code, LoginResultCallback(activity))
        }
    }
}
