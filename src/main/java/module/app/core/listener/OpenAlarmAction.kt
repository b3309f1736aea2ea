package module.app.core.listener

import android.content.Intent
import com.mvvm.base.binding.command.BindingAction
import com.quarevex.djsmf.ui.MainViewModel
import com.quarevex.djsmf.ui.AlarmEditActivity

/**
 * Opens AlarmEditActivity from the main screen.
 */
class OpenAlarmAction(private val viewModel: MainViewModel) : BindingAction {
    override fun call() {
        val app = viewModel.getApplication<android.app.Application>()
        app.startActivity(Intent(app, AlarmEditActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
