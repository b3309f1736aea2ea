/*
 * Tests the work clock and its settings form. The code reads the real clock in the default time
 * zone, so clockAt shifts that zone to make the current moment fall on a chosen weekday and time,
 * and restoreZone puts the original zone back afterwards. The tests reach the clock through the
 * tools tab's WorkTimeClick and set WorkTimeStore.workTimeData directly. They fill the form
 * through TimePickerDialog with open and pick, and read the clock's texts after its once-a-second
 * refresh. The picker's day range per year and month, and its survival across recreation, are
 * checked as well.
 */
package com.quarevex.djsmf.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.clock.app.helper.WorkTimeStore
import com.dalnomex.tools.widgets.TimePickerDialog
import com.google.gson.Gson
import com.quarevex.djsmf.AppTest
import com.quarevex.djsmf.bean.WorkTimeData
import main.app.core.ui.tools.WorkTimeClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.tools.core.widget.MonthChangeListener
import shared.tools.core.widget.YearChangeListener
import util.ClockSettings
import java.time.Duration
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

class WorkTimeTest : AppTest() {
    /**
     * Taken when the test instance is built, before any test shifts the zone.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    // From the tools tab: the work clock earns the elapsed share of the day, counts to the end of
    // the day, then to the next work day's start (Monday with 双休, Saturday with 单休).
    @Test
    fun workClockEarnsAndCountsToTheNextStart() {
        val app = RuntimeEnvironment.getApplication()
        // A plain View whose context is a created MainActivity is enough for the click to start
        // the clock.
        WorkTimeClick.INSTANCE.onClick(View(Robolectric.buildActivity(MainActivity::class.java).create().get()))
        // The started intent is given to the clock so it opens the way the click asked.
        val clock = Robolectric.buildActivity(WorkTimeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val view = clock.get().mViewDataBinding
        // Before any settings are stored, both texts show zero.
        assertEquals("今天已经赚了0元 距离下班还有0小时0分钟", texts(view.textSecondary, view.textTertiary))
        val data = WorkTimeData(300.0, "09:00", "18:00", "双休")
        WorkTimeStore.workTimeData = data
        clockAt(Calendar.WEDNESDAY, 13, 30)
        // 09:00 to 18:00 is 9 h, and 13:30 is 4.5 h in, half the day: half of 300 is 150.0, with 4
        // h 30 min left.
        assertEquals("今天已经赚了150.0元 距离下班还有4小时30分钟", texts(view.textSecondary, view.textTertiary))
        clockAt(Calendar.FRIDAY, 18, 30)
        // With 双休, Friday 18:30 to Monday 09:00 is 5 h 30 min to midnight plus 48 h of weekend
        // plus 9 h, which is 62 h 30 min.
        assertEquals("距离下次上班还有62小时30分钟", view.textTertiary.text.toString())
        data.workType = "单休"
        clockAt(Calendar.FRIDAY, 18, 30)
        // With 单休 the next start is Saturday 09:00, 14 h 30 min away.
        assertEquals("距离下次上班还有14小时30分钟", view.textTertiary.text.toString())
        // The fields are changed on the object already handed to WorkTimeStore, and the next
        // refresh shows the change.
        data.endTime = "09:00"
        clockAt(Calendar.FRIDAY, 18, 30)
        // An end time equal to the start time gives 0.0 earned.
        assertEquals("今天已经赚了0.0元", view.textSecondary.text.toString())
        view.textPrimary.performClick()
        // Tapping the primary text opens the settings form.
        assertEquals(WorkTimeSetActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        clock.destroy()
    }

    // The form picks both times with the time picker and switches the work type; saving stores
    // "workDataStr" and the open work clock follows at once.
    @Test
    fun savingTheSettingsUpdatesTheOpenWorkClock() {
        // Opened first, so the check below sees the save reach a clock that is already showing.
        val clock = Robolectric.buildActivity(WorkTimeActivity::class.java).setup()
        val settings = Robolectric.buildActivity(WorkTimeSetActivity::class.java).setup().get()
        val form = settings.mViewDataBinding
        form.editText.setText("300")
        pick(settings, form.textFirst, 9, 0)
        pick(settings, form.textSecond, 18, 0)
        assertEquals("09:00 18:00 双休", texts(form.textFirst, form.textSecond, form.textThird))
        // One tap switches the work type from 双休 to 单休.
        form.textThird.performClick()
        // tick is false: no refresh runs, so the clock's new text must come from the save itself.
        clockAt(Calendar.FRIDAY, 18, 30, tick = false)
        form.textView.performClick()
        assertTrue(settings.isFinishing)
        assertEquals("距离下次上班还有14小时30分钟", clock.get().mViewDataBinding.textTertiary.text.toString())
        // The saved settings are read back as JSON from the workDataStr preference.
        val saved = Gson().fromJson(ClockSettings.getPreference(settings, "workDataStr", "") as String, WorkTimeData::class.java)
        // The salary typed as 300 comes back as the double 300.0.
        assertEquals("300.0 09:00 18:00 单休", "${saved.daySalary} ${saved.startTime} ${saved.endTime} ${saved.workType}")
        clock.destroy()
    }

    // The picker's hours run 0..23 and start at the current hour (here just after midnight); its
    // day range follows the picked year and month; close dismisses without picking.
    @Test
    fun pickerDaysFollowYearAndMonth() {
        val settings = Robolectric.buildActivity(WorkTimeSetActivity::class.java).setup().get()
        // Just after midnight, the hour wheel's current hour is 0.
        clockAt(Calendar.MONDAY, 0, 30, tick = false)
        val dialog = open(settings, settings.mViewDataBinding.textFirst)
        assertEquals(listOf(0, 0, 23), listOf(dialog.hourPickView.value, dialog.hourPickView.minValue, dialog.hourPickView.maxValue))
        dialog.yearPickView.value = 2024
        dialog.monthPickView.value = 2
        // The test calls the month listener itself after setting the wheels; a leap year's
        // February has 29 days.
        MonthChangeListener(dialog).onValueChange(dialog.monthPickView, 1, 2)
        assertEquals(29, dialog.dayPickView.maxValue)
        dialog.yearPickView.value = 2023
        YearChangeListener(dialog).onValueChange(dialog.yearPickView, 2024, 2023)
        // Changing to a year that is not a leap year drops February to 28 days.
        assertEquals(28, dialog.dayPickView.maxValue)
        dialog.closeView.performClick()
        // The dismissal is processed by the looper, so it is idled before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        // Closing leaves the field empty.
        assertEquals("", settings.mViewDataBinding.textFirst.text.toString())
    }

    // An open picker is restored with the screen when it is recreated (a rotation).
    @Test
    fun anOpenPickerSurvivesRecreation() {
        val controller = Robolectric.buildActivity(WorkTimeSetActivity::class.java).setup()
        open(controller.get(), controller.get().mViewDataBinding.textFirst)
        // recreate destroys and rebuilds the activity, and the fragment manager brings the dialog
        // back.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.last() is TimePickerDialog)
    }

    /**
     * The click shows the picker as a fragment; idling lets that commit run, so the last fragment
     * is the dialog.
     */
    private fun open(settings: WorkTimeSetActivity, field: TextView): TimePickerDialog {
        field.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return settings.supportFragmentManager.fragments.last() as TimePickerDialog
    }

    private fun pick(settings: WorkTimeSetActivity, field: TextView, hour: Int, minute: Int) {
        val dialog = open(settings, field)
        // For a time field only the hour and minute wheels are visible.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(dialog.dayPickView, dialog.hourPickView, dialog.minPickView).map { it.visibility })
        dialog.hourPickView.value = hour
        dialog.minPickView.value = minute
        dialog.confirmView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirm fills the field and dismisses the dialog.
        assertFalse(dialog.isAdded)
    }

    /**
     * Joins with single spaces, matching the expected strings.
     */
    private fun texts(vararg views: TextView) = views.joinToString(" ") { it.text.toString() }

    // The code reads System.currentTimeMillis() and Date() in the default time zone, which
    // Robolectric does not fake: the default zone is shifted so that the real now reads as the given
    // weekday and time (half a second before it, so the reads a moment later stay in that minute),
    // then the work clock's once-a-second refresh runs.
    private fun clockAt(dayOfWeek: Int, hour: Int, minute: Int, tick: Boolean = true) {
        val now = System.currentTimeMillis()
        // Set in UTC and moved within the current week, so its millis are the wanted wall time
        // read as UTC.
        val wall = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = now
            set(Calendar.DAY_OF_WEEK, dayOfWeek)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // The raw offset is that wall time minus now, less 500 ms. From Tuesday 10:00:00.000 UTC
        // to Wednesday 13:30 this is 99000000 − 500 = 98999500 ms. Within one week this stays far
        // inside Int range.
        TimeZone.setDefault(SimpleTimeZone((wall.timeInMillis - 500 - now).toInt(), "test"))
        // One second of looper time runs the clock's refresh.
        if (tick) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
