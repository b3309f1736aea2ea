/*
 * Turns a TrackManager answer into a toast. Success closes LoginActivity; failure shows the
 * returned message and leaves the screen open.
 */
package com.quarevex.djsmf.ui.mine

import android.widget.Toast
import com.svkj.lib_trackz.TrackManager

/**
 * Shows the outcome of a sign-in request (WeChat, or the phone's code and login).
 */
class LoginResultCallback(private val activity: LoginActivity) : TrackManager.LoginCallback {
    override fun onSuccess(userId: String) {
        activity.showMessage("登录成功")
        activity.finish()
    }

    override fun onFailure(code: Int, message: String) = activity.showMessage(message)
}

/**
 * The toast helper that every listener of this package uses.
 */
internal fun LoginActivity.showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
