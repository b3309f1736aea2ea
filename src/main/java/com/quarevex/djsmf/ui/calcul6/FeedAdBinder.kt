/*
 * Fills the given ad frame by asking AdHelper to show a feed ad in it.
 */
package com.quarevex.djsmf.ui.calcul6

import android.widget.FrameLayout
import lib.app.base.util.AdHelper

object FeedAdBinder : (FrameLayout) -> Unit {
    override fun invoke(adFl: FrameLayout) {
        AdHelper.getInstance().showFeedAd(adFl.context,adFl, 3,"倒数日信息流",null)
    }
}
