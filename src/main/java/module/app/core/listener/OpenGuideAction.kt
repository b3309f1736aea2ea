package module.app.core.listener

import com.quarevex.djsmf.ui.GuideActivity
import com.quarevex.djsmf.ui.MainViewModel

/**
 * Opens the guide.
 */
class OpenGuideAction(viewModel: MainViewModel) : OpenActivityAction(viewModel, GuideActivity::class.java)
