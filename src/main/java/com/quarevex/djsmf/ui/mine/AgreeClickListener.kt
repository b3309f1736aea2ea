/*
 * Flips the agreement flag that the login listeners check, mirrors it in the check box's selected
 * state and refreshes the login button.
 */
package com.quarevex.djsmf.ui.mine

import android.view.View

/**
 * Ticks or unticks the agreement.
 */
class AgreeClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.agreed = !activity.agreed
        activity.binding.agreeCheck.isSelected = activity.agreed
        activity.refreshLoginButton()
    }
}
