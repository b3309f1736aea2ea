/*
 * One shared instance opens WorkTimeSetActivity from the tapped view's own context, so it holds no
 * reference to an activity.
 */
package lib.app.base.action

import android.content.Intent
import android.view.View
import com.quarevex.djsmf.ui.WorkTimeSetActivity

/**
 * The work clock's summary: opens its settings.
 */
object WorkTimeInfoClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity(Intent(v.context, WorkTimeSetActivity::class.java))
    }
}
