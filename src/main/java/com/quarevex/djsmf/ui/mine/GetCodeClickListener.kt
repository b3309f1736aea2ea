/*
 * Reads the trimmed phone number. An empty number stops with a prompt; otherwise the code is
 * requested, with a LoginResultCallback for the outcome.
 */
package com.quarevex.djsmf.ui.mine

import android.view.View
import com.svkj.lib_trackz.TrackManager

/**
 * Asks for a verification code for the phone number and runs the 60-second countdown on the button.
 */
class GetCodeClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val phone = activity.binding.phoneValue.text.toString().trim()
        if (phone.isEmpty()) {
            activity.showMessage("请输入手机号")
            return
        }
        TrackManager.getInstance().sendVerifyCode(phone, LoginResultCallback(activity))
        // The countdown starts as soon as the request is sent, without waiting for its answer.
        activity.countDownTimer.start()
    }
}
