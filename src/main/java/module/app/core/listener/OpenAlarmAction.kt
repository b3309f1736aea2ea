package module.app.core.listener

import com.quarevex.djsmf.ui.AlarmEditActivity
import com.quarevex.djsmf.ui.MainViewModel

/**
 * Opens a new alarm.
 */
class OpenAlarmAction(viewModel: MainViewModel) : OpenActivityAction(viewModel, AlarmEditActivity::class.java)
