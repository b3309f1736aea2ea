/*
 * Starts target from the view model's Application. That context has no task, so
 * FLAG_ACTIVITY_NEW_TASK is needed or startActivity throws. Subclasses only fix the target class.
 */
package module.app.core.listener

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.mvvm.base.binding.command.BindingAction
import com.quarevex.djsmf.ui.MainViewModel

/**
 * Opens one screen from the main screen's commands.
 */
open class OpenActivityAction(
    private val viewModel: MainViewModel,
    private val target: Class<out Activity>
) : BindingAction {
    override fun call() {
        val app = viewModel.getApplication<Application>()
        app.startActivity(Intent(app, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
