/*
 * Refreshes LoginActivity's login button after each edit of the verification-code field is
 * finished.
 */
package com.quarevex.djsmf.ui.mine

import android.text.Editable
import android.text.TextWatcher

/**
 * The login button's look follows the verification code.
 */
class VerifyCodeTextWatcher(private val activity: LoginActivity) : TextWatcher {
    /**
     * Only the finished text matters, so the before and during hooks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = activity.refreshLoginButton()
}
