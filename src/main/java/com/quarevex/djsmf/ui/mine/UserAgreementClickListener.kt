/*
 * Opens the user agreement address from ServerUrlConfig in whatever app handles a view intent; the
 * address is parsed as it is returned.
 */
package com.quarevex.djsmf.ui.mine

import android.content.Intent
import android.net.Uri
import android.view.View
import com.clock.app.helper.ServerUrlConfig
import com.quarevex.djsmf.MyApplication

/**
 * Opens the user agreement page.
 */
class UserAgreementClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ServerUrlConfig.userServiceUrl(MyApplication.getInstance()))))
    }
}
