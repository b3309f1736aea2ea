package module.app.core.listener

import com.quarevex.djsmf.ui.FestivalActivity
import com.quarevex.djsmf.ui.MainViewModel

/**
 * Opens the festival page.
 */
class OpenFestivalAction(viewModel: MainViewModel) : OpenActivityAction(viewModel, FestivalActivity::class.java)
