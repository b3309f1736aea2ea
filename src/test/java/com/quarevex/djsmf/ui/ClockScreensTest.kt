/*
 * Checks two clock screens. The world clock's rows 1 to 5 are compared with times formatted here
 * from the real clock, read just before and just after the screen starts, so a minute that turns
 * during setup still passes. The main looper is then moved one second to see the rows bound again.
 * The desk clock's lunar text is compared with a date computed from the same lunar calendar, and
 * its icon is clicked through its cycle. One test changes the default time zone, and restoreZone
 * puts it back after each test.
 */
package com.quarevex.djsmf.ui

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quarevex.djsmf.AppTest
import com.quarevex.djsmf.R
import module.lunar.calendar.LunarDay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class ClockScreensTest : AppTest() {

    /**
     * Captured when the test instance is built, before any test changes it.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    private fun hhmm(ms: Long, zone: String) = SimpleDateFormat("HH:mm").apply { timeZone = TimeZone.getTimeZone(zone) }.format(Date(ms))

    // Each row shows its city's own time, daylight saving included, on a phone set to New York.
    @Test
    fun worldClockRowsShowEachCitysTimeAndMoveEachSecond() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val before = System.currentTimeMillis()
        val activity = Robolectric.buildActivity(WorldTimeActivity::class.java).setup().get()
        val after = System.currentTimeMillis()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows come from view holders; the cities start at position 1.
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        fun text(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()
        listOf("北京" to "Asia/Shanghai", "悉尼" to "Australia/Sydney", "纽约" to "America/New_York",
            "东京" to "Asia/Tokyo", "伦敦" to "Europe/London").forEachIndexed { i, (city, zone) ->
            assertEquals(city, text(i + 1, R.id.tvCity))
            // The screen read the clock between before and after, so its text matches one of the
            // two.
            assertTrue(text(i + 1, R.id.tvTime) in setOf(hhmm(before, zone), hhmm(after, zone)))
            // Whole hours against the default zone, truncated toward zero: Tokyo at +9 against New
            // York in summer at -4 gives 13, shown as 早13个小时.
            val h = (TimeZone.getTimeZone(zone).getOffset(before) - TimeZone.getDefault().getOffset(before)) / 3600000
            assertEquals(if (h == 0) "今日" else if (h < 0) "晚${-h}个小时" else "早${h}个小时", text(i + 1, R.id.tvCityInfo))
        }

        // The once-a-second refresh binds the rows again.
        row(1).findViewById<TextView>(R.id.tvTime).text = ""
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Any HH:mm time is five characters, so text of that length after the blanking shows the
        // refresh ran.
        assertEquals(5, text(1, R.id.tvTime).length)
    }

    @Test
    fun deskClockShowsTodaysLunarDateAndCyclesItsIcon() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val today = Calendar.getInstance()
        // buildMonth takes a 1-based month and its grid has null cells, which are skipped; the
        // cell whose solarDay is today is picked.
        val lunar = module.lunar.calendar.LunarCalendar.instance.buildMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1)
            .flatten().first { it != null && it.solarDay == today.get(Calendar.DAY_OF_MONTH) }!!
        // Fills the lunar fields before they are read.
        lunar.computeLunar()
        val text = activity.findViewById<TextView>(R.id.tv_lun).text.toString()
        // Only the text up to the first 月 is compared: 农历, then the month name from
        // lunarMonthNames, then 月.
        assertEquals("农历" + LunarDay.lunarMonthNames[lunar.lunar.month] + "月", text.substring(0, text.indexOf('月') + 1))

        val icon = activity.findViewById<ImageView>(R.id.iv_settings)
        // createdFromResId tells which resource each click loaded; the third click wraps back to
        // the first icon.
        val seen = (1..3).map { icon.performClick(); shadowOf(icon.drawable).createdFromResId }
        assertEquals(listOf(R.drawable.screen_icon2, R.drawable.screen_icon3, R.drawable.screen_icon1), seen)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_time).visibility)
    }
}
