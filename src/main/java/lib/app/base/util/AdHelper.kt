/*
 * Thin pass-through to the ad SDK: both methods forward their arguments unchanged, so what happens
 * with a null context or listener is up to the SDK. The single instance is created eagerly and
 * holds no state.
 */
package lib.app.base.util

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener

/**
 * The app's one way to the ad SDK: a feed ad into a container, or an interstitial over a screen.
 * position and name say which ad slot asks.
 */
class AdHelper private constructor() {

    fun showFeedAd(context: Context?, container: FrameLayout, position: Int, name: String, listener: ADSDKListener?) {
        HHADSDK.loadFeed(context, container, position, name, listener)
    }

    fun showInterstitialAd(activity: Activity, position: Int, name: String, listener: ADSDKListener?) {
        HHADSDK.showInterstitial(activity, position, name, listener)
    }

    companion object {
        private val instance = AdHelper()

        /**
         * Lets Java callers write AdHelper.getInstance().
         */
        @JvmStatic
        fun getInstance(): AdHelper = instance
    }
}
