/*
 * Builds a new SimpleDateFormat on each call, in the default locale, giving a two-digit minute.
 */
package shared.tools.core.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    // The current minute, "mm", which the time picker starts at.
    fun formatCurrentMinute(): String = SimpleDateFormat("mm", Locale.getDefault()).format(Date())
}
