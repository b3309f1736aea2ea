package module.app.core.listener

import com.quarevex.djsmf.ui.SimpleActivity
import com.quarevex.djsmf.ui.MainViewModel

/**
 * Opens the simple page.
 */
class OpenSimpleAction(viewModel: MainViewModel) : OpenActivityAction(viewModel, SimpleActivity::class.java)
