package module.app.core.listener

import android.content.Intent
import com.mvvm.base.binding.command.BindingAction
import com.quarevex.djsmf.ui.MainViewModel
import com.quarevex.djsmf.ui.FestivalActivity

/**
 * Opens FestivalActivity from the main screen.
 */
class OpenFestivalAction(private val viewModel: MainViewModel) : BindingAction {
    override fun call() {
        val app = viewModel.getApplication<android.app.Application>()
        app.startActivity(Intent(app, FestivalActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
