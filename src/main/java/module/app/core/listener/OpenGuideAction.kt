package module.app.core.listener

import android.content.Intent
import com.mvvm.base.binding.command.BindingAction
import com.quarevex.djsmf.ui.MainViewModel
import com.quarevex.djsmf.ui.GuideActivity

/**
 * Opens GuideActivity from the main screen.
 */
class OpenGuideAction(private val viewModel: MainViewModel) : BindingAction {
    override fun call() {
        val app = viewModel.getApplication<android.app.Application>()
        app.startActivity(Intent(app, GuideActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
