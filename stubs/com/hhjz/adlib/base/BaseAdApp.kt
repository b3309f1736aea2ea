// Stand-in for the private ad library's Application base (not served here): a real Application
// that keeps the static `app` and calls initSdk() from onCreate; the settings an app supplies are
// abstract, exactly as MyApplication overrides them. No ad, privacy dialog or sign-in is started.
package com.hhjz.adlib.base

import android.app.Application
import com.hhjz.pdlib.AppStartPrivacyBuilder

abstract class BaseAdApp : Application() {
    abstract val noInterActivities: Array<String>?
    abstract val isAgree: Boolean
    abstract val versionCode: String

    abstract fun getVipServiceUrl(): String?
    abstract fun getVipRuleUrl(): String?
    abstract fun getFlavor(): String
    abstract fun isDebug(): Boolean
    abstract fun getOneKeyLoginShowPrivacyCheckBox(): Boolean
    abstract fun getSplashActivityClass(): Class<*>
    abstract fun getAppPackageName(): String
    abstract fun getMainActivityName(): String?
    abstract fun getAppName(): String
    abstract fun getUserServiceUrl(): String
    abstract fun getSecretServiceUrl(): String?
    abstract fun getDefaultVipType(): Int
    abstract fun getAppStartTheme(): AppStartPrivacyBuilder.DialogTheme
    abstract fun getAdFlavor(): String
    abstract fun getUmengFlavor(): String
    abstract fun getWxAppId(): String?
    abstract fun getWxAppSecret(): String?

    override fun onCreate() {
        super.onCreate()
        app = this
        initSdk()
    }

    open fun initSdk() {}

    companion object {
        lateinit var app: BaseAdApp
    }
}
