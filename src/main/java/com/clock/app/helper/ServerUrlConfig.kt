/*
 * Helpers shared by the agreement pages. The two agreement addresses come from Utils, using the
 * app instance when none is passed.
 */
package com.clock.app.helper

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import com.evravan.mfctyy.utils.Utils
import com.quarevex.djsmf.MyApplication

/**
 * The agreement pages' addresses, and small screen helpers the pages share.
 */
object ServerUrlConfig {
    fun userServiceUrl(app: MyApplication?): String = Utils.getUserServiceUrl(app ?: MyApplication.getInstance())

    /**
     * May return null, unlike userServiceUrl.
     */
    fun secretServiceUrl(app: MyApplication?): String? = Utils.getSecretServiceUrl(app ?: MyApplication.getInstance())

    // A white status bar with dark icons.
    fun initStatusBar(activity: Activity) {
        activity.window.statusBarColor = Color.WHITE
        // The light-status-bar appearance makes the icons dark, so they show on the white bar.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }

    // Two digits, e.g. 7 -> "07".
    fun padZero(value: Int): String = String.format("%02d", value)
}
