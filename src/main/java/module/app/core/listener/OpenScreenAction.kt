package module.app.core.listener

import android.content.Intent
import com.mvvm.base.binding.command.BindingAction
import com.quarevex.djsmf.ui.MainViewModel
import com.quarevex.djsmf.ui.ScreenActivity

/**
 * Opens ScreenActivity from the main screen.
 */
class OpenScreenAction(private val viewModel: MainViewModel) : BindingAction {
    override fun call() {
        val app = viewModel.getApplication<android.app.Application>()
        app.startActivity(Intent(app, ScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
