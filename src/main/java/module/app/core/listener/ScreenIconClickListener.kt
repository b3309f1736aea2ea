/*
 * Advances the shared index with wrap-around: with three icons, count 2 goes to 0. icons must not
 * be empty, because % 0 throws, and the clicked view must be an ImageView.
 */
package module.app.core.listener

import android.view.View
import android.widget.ImageView
import com.quarevex.djsmf.ui.ScreenActivity

/**
 * Settings icon of the desk clock: each click shows the next of [icons] on the clicked image,
 * keeping the position in [ScreenActivity.count].
 */
class ScreenIconClickListener(private val activity: ScreenActivity, private val icons: List<Int>) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.count = (activity.count + 1) % icons.size
        (v as ImageView).setImageResource(icons[activity.count])
    }
}
