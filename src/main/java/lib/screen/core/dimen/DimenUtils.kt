/*
 * Converts dp to px with the system display density and truncates: at density 1.5, 3 dp gives 4
 * px.
 */
package lib.screen.core.dimen

import android.content.res.Resources
import android.util.TypedValue

object DimenUtils {
    // dp to px on this device's screen.
    fun toPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
}
