/*
 * Covers the work-hours feature end to end. It saves wage types in the wage settings, picks them
 * as tags on the add-record page, records a day from the calendar tab, and reopens, edits and
 * deletes that record. Room queries run on IO threads, so the tests poll with waitUntil, idling
 * the main looper between checks until the screens show the stored state. The add page opens the
 * wage settings for a result, and inWageSettings delivers that result by hand. The calendar tab is
 * paused and resumed after each change, before its totals are checked.
 */
package com.quarevex.djsmf.ui.worktime1

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.alarm.core.database.WorkTypeEntity
import app.alarm.core.database.CalendarDay
import com.haibin.calendarview.Calendar
import com.quarevex.djsmf.AppTest
import com.quarevex.djsmf.R
import com.quarevex.djsmf.database.AppDatabase
import com.quarevex.djsmf.ui.MainActivity
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The screen size sets how many list rows are laid out, and row() can only reach rows that are
 * laid out.
 */
@Config(qualifiers = "w360dp-h720dp")
class WorkHoursTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    // Room refuses the main thread; the screens' own queries run on IO as well.
    private fun <T> db(query: (AppDatabase) -> T): T = runBlocking(Dispatchers.IO) { query(AppDatabase.getInstance(app)) }

    /**
     * Polls up to 1000 times with 20 ms sleeps, about 20 seconds in all, and runs main-looper work
     * before each check so results posted from IO threads arrive.
     */
    private fun waitUntil(check: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /**
     * Each tag is a group whose first child is the text view; the tags are returned in their
     * on-screen order.
     */
    private fun tags(add: AddRecordActivity): List<String> = add.mViewDataBinding.salaryTags.run {
        (0 until childCount).map { ((getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }
    }

    private fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
        // throws for a position off screen.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    // Opens the wage settings from the add page, does change there and goes back with the result.
    private fun inWageSettings(add: AddRecordActivity, change: (SetSalaryActivity) -> Unit) {
        add.mViewDataBinding.salaryButton.performClick()
        val request = shadowOf(add).nextStartedActivityForResult.intent
        val wages = Robolectric.buildActivity(SetSalaryActivity::class.java, request).setup().get()
        // The settings list must match the stored work types before the change runs, so edits are
        // not overwritten by a late load.
        waitUntil { db { it.workTypeDao().getAll().size } == wages.workTypeAdapter!!.data.size } // the stored types are listed
        change(wages)
        wages.mViewDataBinding.ivBack.performClick()
        assertTrue(wages.isFinishing)
        // The settings screen's result is handed back to the add page, as the system would do when
        // it returns.
        shadowOf(add).receiveResult(request, shadowOf(wages).resultCode, shadowOf(wages).resultIntent)
    }

    @Test
    fun workTypeSavedInWageSettingsBecomesATagAndDisablingItHidesIt() {
        val add = Robolectric.buildActivity(AddRecordActivity::class.java).setup().get()
        inWageSettings(add) { wages ->
            wages.mViewDataBinding.tvSave.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.et_name)!!.setText("白班")
            dialog.findViewById<EditText>(R.id.et_salary)!!.setText("25")
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil { wages.workTypeAdapter!!.data.size == 1 }
            // 25 is saved as a double, so the row shows it as 25.0.
            assertEquals("白班：25.0元/小时", row(wages.mViewDataBinding.rvList, 0).findViewById<TextView>(R.id.tv_name).text)
        }
        waitUntil { tags(add) == listOf("白班") }

        inWageSettings(add) { wages ->
            val type = row(wages.mViewDataBinding.rvList, 0)
            type.findViewById<View>(R.id.switch_enable).performClick()
            assertEquals("未启用", row(wages.mViewDataBinding.rvList, 0).findViewById<TextView>(R.id.tv_status).text)
            // The switch shows its new state at once, and the database change follows on IO, so
            // the wait is needed before going back.
            waitUntil { db { it.workTypeDao().queryList(false).size } == 1 }
        }
        waitUntil { tags(add).isEmpty() }
    }

    @Test
    fun recordSavedForADayShowsInTheCalendarOpensForEditingAndIsDeleted() {
        db { it.workTypeDao().insert(WorkTypeEntity().apply { name = "白班"; salary = 25.0 }) }
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        mainController.get().findViewById<ViewGroup>(R.id.ll_tabs).getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = mainController.get().supportFragmentManager.findFragmentByTag("tab2") as CalendarFragment
        val calendar = fragment.mViewDataBinding
        val records = calendar.rvList.adapter as CalendarAdapter

        // A tap on a day without records opens the add page for that day.
        val today = java.util.Calendar.getInstance()
        val y = today[java.util.Calendar.YEAR]
        val m = today[java.util.Calendar.MONTH] + 1
        val d = today[java.util.Calendar.DAY_OF_MONTH]
        // A tap on today's date with no record, selected by a click, opens the add page for that
        // date.
        fragment.onCalendarSelect(Calendar().apply { year = y; month = m; day = d }, true)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val add = Robolectric.buildActivity(AddRecordActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The date shows as two-digit month and day, so 3 and 7 give 03月07日.
        assertEquals(String.format("%02d月%02d日", m, d), add.mViewDataBinding.dateText.text.toString())
        waitUntil { tags(add) == listOf("白班") }
        add.mViewDataBinding.saveButton.performClick()
        // The save checks run in a fixed order: the wage type is checked first, then the hours.
        assertEquals("请选择工资类型", ShadowToast.getTextOfLatestToast())
        add.mViewDataBinding.salaryTags.getChildAt(0).performClick()
        assertEquals("白班：25.0元/小时", add.mViewDataBinding.salaryText.text.toString())
        add.mViewDataBinding.saveButton.performClick()
        assertEquals("请选择工时", ShadowToast.getTextOfLatestToast())
        row(add.mViewDataBinding.rvList, 15).performClick() // 8.0 hours
        add.mViewDataBinding.remarkEdit.setText("加班")
        add.mViewDataBinding.saveButton.performClick()
        waitUntil { add.isFinishing }

        mainController.pause().resume()
        // Worked example: 8.0 hours at 25.0 per hour gives 200.00 income over 1 day.
        waitUntil { records.data.size == 1 && calendar.tvDays.text == "1天" && calendar.tvTotal.text == "200.00" }
        assertEquals("8.0小时", calendar.tvOvertime.text.toString())
        val saved = row(calendar.rvList, 0)
        assertEquals("收入：200.0元", saved.findViewById<TextView>(R.id.tv_income).text.toString())
        assertEquals("工时：8.0小时", saved.findViewById<TextView>(R.id.tv_work_hours).text.toString())

        // Tapping the record opens it with its values.
        saved.performClick()
        val edit = Robolectric.buildActivity(AddRecordActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil { edit.mViewDataBinding.salaryTags.selectedList == setOf(0) }
        // A second of looper time lets the hour list scroll to and select the stored entry before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(15, edit.timeAdapter!!.selectedPosition)
        assertEquals("白班：25.0元/小时", edit.mViewDataBinding.salaryText.text.toString())
        assertEquals("加班", edit.mViewDataBinding.remarkEdit.text.toString())
        assertEquals(View.VISIBLE, edit.mViewDataBinding.deleteButton.visibility)

        edit.mViewDataBinding.deleteButton.performClick()
        waitUntil { edit.isFinishing }
        mainController.pause().resume()
        // After the delete, the calendar has no records and the totals fall back to zero.
        waitUntil { records.data.isEmpty() && calendar.tvTotal.text == "0.00" }
        assertEquals("0天", calendar.tvDays.text.toString())
        assertEquals("0.0小时", calendar.tvOvertime.text.toString())
    }

    @Test
    fun recordOfUnevenMinutesOpensOnTheWheelAndKeepsThemWhenSaved() {
        // 135 minutes is 2 h 15 min, which is not a whole entry of the hour list, so the page
        // shows the wheel instead.
        val record = CalendarDay().apply {
            date = "2024-03-07"; year = "2024"; month = "3"; day = "7"
            typeName = "白班"; salary = 25.0; minutes = 135
        }
        db {
            record.workType = it.workTypeDao().insert(WorkTypeEntity().apply { name = "白班"; salary = 25.0 }).toInt()
            record.id = it.calendarDao().insert(record).toInt()
        }
        val intent = android.content.Intent(app, AddRecordActivity::class.java).putExtra("record", record)
        val edit = Robolectric.buildActivity(AddRecordActivity::class.java, intent).setup().get()
        assertEquals(View.GONE, edit.mViewDataBinding.rvList.visibility)
        assertEquals(View.VISIBLE, edit.mViewDataBinding.timeWheel.visibility)
        waitUntil { edit.mViewDataBinding.salaryTags.selectedList == setOf(0) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        edit.mViewDataBinding.saveButton.performClick()
        waitUntil { edit.isFinishing }
        val stored = db { it.calendarDao().queryByDate("2024-03-07") }.single()
        assertEquals(135, stored.minutes)
        // 135 / 60 × 25.0 = 2.25 × 25 = 56.25, kept because the minutes are saved unchanged.
        assertEquals(56.25, stored.income, 0.001)
    }
}
