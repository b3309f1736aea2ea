/*
 * Opens the privacy policy address from ServerUrlConfig in whatever app handles a view intent.
 */
package com.quarevex.djsmf.ui.mine

import android.content.Intent
import android.net.Uri
import android.view.View
import com.clock.app.helper.ServerUrlConfig
import com.quarevex.djsmf.MyApplication

/**
 * Opens the privacy policy page.
 */
class PrivacyPolicyClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With no address returned, the tap does nothing.
        val url = ServerUrlConfig.secretServiceUrl(MyApplication.getInstance()) ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
