package app.core.main.ui.clock

import android.app.Application
import com.quarevex.djsmf.ui.clicker1.FloatClockViewModel

/**
 * Time format 2: with tenths of a second.
 */
class TenthsFormatAction(viewModel: FloatClockViewModel, app: Application) : TimeFormatAction(viewModel, app, 2)
