/*
 * Checks the login screen's input rules and its responses when no sign-in service answers. The
 * activity is built in a field initializer, and JUnit makes a new instance for each test, so every
 * test starts with an empty form and an unticked agreement box. Main-looper time is advanced with
 * idle to run delayed work such as the countdown.
 */
package com.quarevex.djsmf.ui.mine

import android.os.Looper
import com.hhjz.adlib.vip.bean.EB_WxLoginCode
import com.quarevex.djsmf.AppTest
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class LoginActivityTest : AppTest() {
    private val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    private val binding get() = activity.binding

    /**
     * With the default of zero seconds, this runs only the tasks that are already due; a larger
     * value moves the looper clock forward.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun loginButtonLooksEnabledOnlyWithAgreementPhoneAndCode() {
        binding.phoneValue.setText("13800000000")
        binding.verifyValue.setText("1234")
        // The button is dimmed to 0.53 until the agreement is ticked, even with a phone number and
        // code filled in. Clearing the code dims it again.
        assertEquals(0.53f, binding.loginButton.alpha)
        binding.agreeCheck.performClick()
        assertEquals(1f, binding.loginButton.alpha)
        binding.verifyValue.setText("")
        assertEquals(0.53f, binding.loginButton.alpha)
    }

    @Test
    fun getCodeNeedsAPhoneNumberThenCountsDownSixtySeconds() {
        binding.getCodeButton.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        // Without a phone number, the button text stays unchanged and no countdown starts.
        assertEquals("获取验证码", binding.getCodeButton.text.toString())

        binding.phoneValue.setText("13800000000")
        binding.getCodeButton.performClick()
        idle(1)
        // One second into the sixty-second countdown, the button shows 59 and is disabled.
        assertEquals("59", binding.getCodeButton.text.toString())
        assertFalse(binding.getCodeButton.isEnabled)
        assertEquals("登录服务不可用", ShadowToast.getTextOfLatestToast())
        // After sixty more seconds the countdown is over and the original label is back.
        idle(60)
        assertEquals("获取验证码", binding.getCodeButton.text.toString())
    }

    @Test
    fun loginIsRefusedWithoutAgreementAndBySignInService() {
        binding.loginButton.performClick()
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        binding.agreeCheck.performClick()
        binding.loginButton.performClick()
        // With the agreement ticked, the next check is the empty phone number.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        binding.phoneValue.setText("13800000000")
        binding.verifyValue.setText("1234")
        binding.loginButton.performClick()
        idle()
        assertEquals("登录服务不可用", ShadowToast.getTextOfLatestToast())

        binding.wxLoginButton.performClick()
        assertEquals("未配置微信登录", ShadowToast.getTextOfLatestToast())
        // The toast record is cleared so that the check after the event only sees a toast the
        // event itself caused.
        ShadowToast.reset()
        // A login code posted on the default EventBus takes the same path as a sign-in and is
        // refused in the same way.
        EventBus.getDefault().post(EB_WxLoginCode("code"))
        idle()
        assertEquals("登录服务不可用", ShadowToast.getTextOfLatestToast())
    }
}
