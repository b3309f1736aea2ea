/*
 * One shared listener that starts AddNewActivity from the clicked view's context, without the
 * recordItem extra that RecordClickListener adds.
 */
package module.vendor.app.ui.countdown

import android.content.Intent
import android.view.View
import com.quarevex.djsmf.ui.calcul6.AddNewActivity

/**
 * The countdown list's add button: opens AddNewActivity for a new event.
 */
object ClickListenerHolder {
    val listener = View.OnClickListener { v ->
        v.context.startActivity(Intent(v.context, AddNewActivity::class.java))
    }
}
