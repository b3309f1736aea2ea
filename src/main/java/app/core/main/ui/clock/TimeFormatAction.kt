/*
 * A binding action bound to one time format. The subclasses only preset the format number.
 */
package app.core.main.ui.clock

import android.app.Application
import android.content.Context
import com.mvvm.base.binding.command.BindingAction
import com.quarevex.djsmf.ui.clicker1.FloatClockViewModel

/**
 * Switches the floating clock to one time format and keeps it as "TimeFormat"; the view model's
 * observer repaints the preview.
 */
open class TimeFormatAction(
    private val viewModel: FloatClockViewModel,
    private val app: Application,
    private val format: Int
) : BindingAction {
    override fun call() {
        // Writes to the "JUZHEN_Account_DATA" preferences with apply, which stores the value
        // asynchronously, before the view model value changes.
        app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit().putInt("TimeFormat", format).apply()
        viewModel.timeFormat.value = format
    }
}
