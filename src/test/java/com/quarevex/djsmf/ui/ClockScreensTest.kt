package com.quarevex.djsmf.ui

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quarevex.djsmf.AppTest
import com.quarevex.djsmf.R
import module.lunar.calendar.LunarDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date

class ClockScreensTest : AppTest() {

    private fun hhmm(ms: Long) = SimpleDateFormat("HH:mm").format(Date(ms))

    @Test
    fun worldClockRowsFollowTheCodeOffsetsAndMoveEachSecond() {
        val before = System.currentTimeMillis()
        val activity = Robolectric.buildActivity(WorldTimeActivity::class.java).setup().get()
        val after = System.currentTimeMillis()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        fun text(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()
        val hour = 3600 * 1000L
        listOf(Triple("北京", 0, "今日"), Triple("悉尼", 3, "早3个小时"), Triple("纽约", -13, "晚13个小时"),
            Triple("东京", 1, "早1个小时"), Triple("伦敦", -8, "晚8个小时")).forEachIndexed { i, (city, offset, info) ->
            assertEquals(city, text(i + 1, R.id.tvCity))
            assertEquals(info, text(i + 1, R.id.tvCityInfo))
            assertTrue(text(i + 1, R.id.tvTime) in setOf(hhmm(before + offset * hour), hhmm(after + offset * hour)))
        }

        // The once-a-second refresh binds the rows again.
        row(1).findViewById<TextView>(R.id.tvTime).text = ""
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(5, text(1, R.id.tvTime).length)
    }

    @Test
    fun deskClockShowsTodaysLunarDateAndCyclesItsIcon() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val today = Calendar.getInstance()
        val lunar = module.lunar.calendar.LunarCalendar.instance.buildMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1)
            .flatten().first { it != null && it.solarDay == today.get(Calendar.DAY_OF_MONTH) }!!
        lunar.computeLunar()
        val text = activity.findViewById<TextView>(R.id.tv_lun).text.toString()
        assertEquals("农历" + LunarDay.lunarMonthNames[lunar.lunar.month] + "月", text.substring(0, text.indexOf('月') + 1))

        val icon = activity.findViewById<ImageView>(R.id.iv_settings)
        val seen = (1..3).map { icon.performClick(); shadowOf(icon.drawable).createdFromResId }
        assertEquals(listOf(R.drawable.screen_icon2, R.drawable.screen_icon3, R.drawable.screen_icon1), seen)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_time).visibility)
    }
}
