/*
 * Unwraps the clicked view's context through ContextWrapper layers until it reaches an Activity
 * and finishes that Activity; if the chain ends without one, the click does nothing.
 */
package shared.tools.core.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/**
 * The title bar's back button: finishes the screen the bar sits in.
 */
object BackClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        var context: Context? = v.context
        while (context is ContextWrapper && context !is Activity) {
            context = context.baseContext
        }
        (context as? Activity)?.finish()
    }
}
