/*
 * Small date helpers: format or parse with a pattern in the default locale, get today's weekday,
 * and write seconds as hour and minute text.
 */
package lib.app.base.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateTimeUtils {
    /**
     * A new SimpleDateFormat is made on each call, because instances aren't safe to share between
     * threads.
     */
    fun formatNow(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

    fun parse(text: String, pattern: String): Date = SimpleDateFormat(pattern, Locale.getDefault()).parse(text)!!

    // Monday is 1 and Sunday 7.
    fun getDayOfWeek(): Int {
        val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Calendar counts Sunday as 1 and Monday as 2, so Monday 2 becomes 1 and Sunday becomes 7.
        return if (day == Calendar.SUNDAY) 7 else day - 1
    }

    /**
     * For example, 3725 s gives 1 hour and 2 minutes; the leftover seconds are dropped.
     */
    fun formatDuration(seconds: Long): String = "${seconds / 3600}小时${seconds % 3600 / 60}分钟"

    fun formatCountdown(seconds: Long): String = "${seconds / 3600}小时${seconds % 3600 / 60}分钟${seconds % 60}秒"
}
