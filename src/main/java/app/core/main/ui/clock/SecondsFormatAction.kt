package app.core.main.ui.clock

import android.app.Application
import com.quarevex.djsmf.ui.clicker1.FloatClockViewModel

/**
 * Time format 1: with seconds.
 */
class SecondsFormatAction(viewModel: FloatClockViewModel, app: Application) : TimeFormatAction(viewModel, app, 1)
