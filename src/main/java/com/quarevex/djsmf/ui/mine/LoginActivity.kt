/*
 * Runs a phone-number login screen with a resend countdown, plus a second login path driven by an
 * EventBus event. onCreate inflates the layout, registers with EventBus and gives each control a
 * listener object built with this activity; those listeners read and change its public state. A
 * 60-second CountDownTimer calls showCountdown once a second, which locks the get-code button
 * until the timer finishes. An EB_WxLoginCode event passes its code to TrackManager.loginByWx.
 * onDestroy unregisters from EventBus and cancels the timer.
 */
package com.quarevex.djsmf.ui.mine

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.hhjz.adlib.vip.bean.EB_WxLoginCode
import com.quarevex.djsmf.databinding.ActivityLoginPhoneBinding
import com.clock.app.helper.ServerUrlConfig
import com.svkj.lib_trackz.TrackManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : AppCompatActivity() {

    lateinit var binding: ActivityLoginPhoneBinding

    /*登录页面显示计时器功能*/

    var agreed: Boolean = false
    val TAG = "LoginActivity"

    /**
     * -1 means no countdown is running; any value below INITIAL_VALUE puts the get-code button
     * back in its idle state.
     */
    var remainingSeconds: Int = -1

    // 定时时间（毫秒），60秒
    val totalMillis = (60 * 1000).toLong()

    // 时间间隔（毫秒），每1秒回调一次
    val tickMillis = (1000).toLong()

    // CountDownTimer 实例
    val countDownTimer: CountDownTimer =
        object : CountDownTimer(totalMillis, tickMillis) {
            // 定时完成
            override fun onFinish() {
                // Passing -1, which is below INITIAL_VALUE, restores the button's text and colour
                // and enables it again.
                showCountdown(-1)
                println("Countdown finished!")
            }

            // 定时间隔
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 59,400 ms left shows as 59.
                val seconds = millisUntilFinished / 1000
                showCountdown(seconds.toInt())
                println("Seconds remaining: $seconds")
            }
        }

    fun refreshLoginButton() {
        // Login looks active only when the agreement is accepted and both the phone and code
        // fields hold text.
        val canLogin = agreed
                && binding.phoneValue.text.isNotEmpty()
                && binding.verifyValue.text.isNotEmpty()
        // Only the alpha changes here; the button's enabled state is not touched.
        binding.loginButton.alpha = if (canLogin) 1f else 0.53f
    }

    @SuppressLint("SetTextI18n")
    fun showCountdown(seconds: Int) {
        remainingSeconds = seconds
        binding.getCodeButton.apply {
            // A tick of 0 seconds still shows "0" and keeps the button disabled, because 0 is not
            // below INITIAL_VALUE; only the -1 from onFinish enables it.
            if (remainingSeconds < INITIAL_VALUE) {
                text = "获取验证码"
                setTextColor(Color.parseColor("#E09D0C"))
                isEnabled = true
            } else {
                text = "${seconds}"
                setTextColor(Color.parseColor("#BEBEBE"))
                isEnabled = false
            }
        }
    }


    companion object {
        // 定义初始值的常量
        const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ServerUrlConfig.initStatusBar(this@LoginActivity)

        // binding must be assigned before any listener or timer callback runs, since
        // refreshLoginButton and showCountdown both read it.
        binding = ActivityLoginPhoneBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        EventBus.getDefault().register(this)

        binding.agreeCheck.isSelected = agreed
        binding.agreeCheck.setOnClickListener(AgreeClickListener(this))

        binding.getCodeButton.apply {
            setOnClickListener(GetCodeClickListener(this@LoginActivity))
        }

        binding.phoneValue.addTextChangedListener(PhoneTextWatcher(this))
        binding.verifyValue.addTextChangedListener(VerifyCodeTextWatcher(this))
        binding.loginButton.setOnClickListener(
            LoginClickListener(this)
        )
        binding.wxLoginButton.setOnClickListener(
            WxLoginClickListener(this)
        )
        binding.privacyPolicy.setOnClickListener(
            PrivacyPolicyClickListener(this)
        )
        binding.userAgreement.setOnClickListener(UserAgreementClickListener(this))
        binding.backButton.setOnClickListener(
            LoginBackClickListener(this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cancelling stops further ticks from calling showCountdown after the activity is
        // destroyed.
        countDownTimer.cancel()
    }

    //通过EventBus监听微信登录成功消息事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginCode: EB_WxLoginCode) {
        val code: String = loginCode.code
        // Runs on the main thread as the subscription requires, and the result goes to a
        // LoginResultCallback that holds this activity.
        TrackManager.getInstance().loginByWx(code, LoginResultCallback(this))
    }

}
