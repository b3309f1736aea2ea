package module.app.core.listener

import com.quarevex.djsmf.ui.ScreenActivity
import com.quarevex.djsmf.ui.MainViewModel

/**
 * Opens the desk clock.
 */
class OpenScreenAction(viewModel: MainViewModel) : OpenActivityAction(viewModel, ScreenActivity::class.java)
