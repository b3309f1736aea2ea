package app.core.main.ui.clock

import android.app.Application
import com.quarevex.djsmf.ui.clicker1.FloatClockViewModel

/**
 * Time format 0: hours and minutes.
 */
class MinutesFormatAction(viewModel: FloatClockViewModel, app: Application) : TimeFormatAction(viewModel, app, 0)
