/*
 * Finishes LoginActivity when its back control is tapped.
 */
package com.quarevex.djsmf.ui.mine

import android.view.View

/**
 * Closes the sign-in screen.
 */
class LoginBackClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.finish()
}
