/*
 * Finishes the floating-clock settings activity. Each control there has already saved its own
 * setting when it changed.
 */
package app.core.main.ui.clock

import android.view.View
import com.quarevex.djsmf.ui.clicker1.FloatClockActivity

/**
 * Closes the floating-clock settings.
 */
class BackClickListener(private val activity: FloatClockActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.finish()
}
