/*
 * A shared listener that ignores taps.
 */
package lib.app.base.action

import android.view.View

/**
 * The pickers' "取消": does nothing.
 */
object TimerNoOpListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
