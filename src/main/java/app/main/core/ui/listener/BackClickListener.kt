/*
 * The wage-settings back button hands off to the activity's finishWithResult instead of calling
 * finish itself.
 */
package app.main.core.ui.listener

import android.view.View
import com.quarevex.djsmf.ui.worktime1.SetSalaryActivity

/**
 * Leaves the wage settings, telling the add page whether the work types changed.
 */
class BackClickListener(private val activity: SetSalaryActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finishWithResult()
    }
}
