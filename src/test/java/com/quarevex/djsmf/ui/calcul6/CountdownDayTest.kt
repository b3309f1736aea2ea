/*
 * Tests the countdown-day list against its Room database. It covers the two records seeded on
 * first start, the order and cards the list builds from them, and adding, pinning, renaming and
 * deleting events through AddNewActivity. Database work finishes on other threads, so every check
 * of the list or the database goes through await, which polls while idling the main looper.
 * Editors are built from the intent a list click started, and the test's own database handle is
 * closed after each test.
 */
package com.quarevex.djsmf.ui.calcul6

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.room.Room
import com.dalnomex.tools.utils.AdMultiItemQuickAdapter
import com.quarevex.djsmf.AppTest
import com.quarevex.djsmf.R
import com.quarevex.djsmf.ui.calcul6.dao.ThingsDataBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar

class CountdownDayTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Uses the app's database name, so it reads the same records; main-thread queries allow direct
     * dao calls here.
     */
    private val db by lazy { Room.databaseBuilder(app, ThingsDataBase::class.java, "thingsData").allowMainThreadQueries().build() }
    private val dao get() = db.recordDao()
    /**
     * Events are placed relative to the current year so the upcoming ones stay in the future.
     */
    private val nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1

    @After
    fun closeDatabase() = db.close()

    // Room runs on Rx io (and the first-run seeding on its own threads): polls, idling the main looper.
    private fun <T> await(expected: T, actual: () -> T) {
        // Up to 300 rounds of 10 ms real sleep and 20 ms of looper time, about 3 s in all; the
        // last value is asserted, so a failure shows what was seen.
        var last = actual()
        repeat(300) {
            if (last == expected) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            last = actual()
        }
        assertEquals(expected, last)
    }

    private fun openList(): CountdownDayActivity {
        // Waits for both seeded records before opening, so the list loads them.
        await(2) { dao.getAll().size }
        return Robolectric.buildActivity(CountdownDayActivity::class.java).setup().get()
    }

    private fun CountdownDayActivity.things() = thingsAdapter!!.data.map { it.things }

    private fun CountdownDayActivity.row(position: Int): View =
        mViewDataBinding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Missing ids are skipped, since the header card and plain rows hold different views.
     */
    private fun View.texts() = listOf(R.id.tvTitle, R.id.tvTitle1, R.id.tvDay, R.id.tvDay2, R.id.tvDate)
        .mapNotNull { findViewById<TextView>(it)?.text?.toString() }

    private fun openEditor(click: View): AddNewActivity {
        click.performClick()
        val intent: Intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(AddNewActivity::class.java, intent).setup().get()
    }

    private fun addEvent(list: CountdownDayActivity, name: String, year: Int, month: Int, day: Int) {
        val editor = openEditor(list.mViewDataBinding.addButton)
        val b = editor.mViewDataBinding
        // A new event's editor is titled 新建事件 and hides the delete button.
        assertEquals(listOf("新建事件", View.GONE), listOf(b.titleBar.tvTitle!!.text, b.btnDel.visibility))
        b.edThings.setText(name)
        b.btnMore.performClick()
        // btnMore shows a DatePickerDialog, whose months are 0-based, hence month - 1.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month - 1, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picked date is written back as yyyy-MM-dd.
        assertEquals("%d-%02d-%02d".format(year, month, day), b.edGoal.text.toString())
        b.btnSave.performClick()
        // Polled, since the editor may finish only after the save on another thread.
        await(true) { editor.isFinishing }
    }

    @Test
    fun freshInstallShowsNewYearOnTopAndTheFoundingDayAsPassed() {
        val list = openList()
        // New Year appears twice, as the type 0 header card and as a type 2 row, followed by the
        // founding day.
        await(listOf("新年" to 0, "新年" to 2, "新中国成立" to 2)) { list.thingsAdapter!!.data.map { it.things to it.itemType } }
        val founding = SimpleDateFormat("yyyy-MM-dd").parse("1949-10-01")!!.time
        // Whole days since the founding date, by integer division of the millisecond difference.
        val daysSince = ((System.currentTimeMillis() - founding) / 86400000).toString()
        await(listOf("新中国成立", daysSince, "已经", "目标日：1949-10-01")) { list.row(2).texts() }
        assertEquals("距离新年还有", list.row(0).texts()[1])
        // A feed ad slot follows every third row.
        assertEquals(AdMultiItemQuickAdapter.AD_VIEW_TYPE, list.thingsAdapter!!.getItemViewType(3))
        // Row 1 is New Year's plain row, counting toward the first of January next year.
        assertEquals(listOf("还有", "目标日：$nextYear-01-01"), list.row(1).texts().takeLast(2))

        // The built-in records do not open; the add button opens an empty editor.
        list.row(2).performClick()
        // Clicking a built-in record starts no screen.
        assertNull(shadowOf(app).nextStartedActivity)
        list.mViewDataBinding.addButton.performClick()
        assertEquals(AddNewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun savedEventsTakeTheirPlaceAndPinEditAndDeleteReachListAndDatabase() {
        val list = openList()
        addEvent(list, "考试", nextYear + 1, 5, 1)
        addEvent(list, "入学", 2000, 9, 1)
        // The header copy comes first, then upcoming events by date, then past events with the
        // most recent first.
        await(listOf("新年", "新年", "考试", "入学", "新中国成立")) { list.things() }

        // Pinned, the later event goes ahead of the sooner New Year and becomes the header card.
        val editor = openEditor(list.row(2))
        // Row 2 is the exam, and its editor shows the exam's date.
        assertEquals("${nextYear + 1}-05-01", editor.mViewDataBinding.tvGoalresult.text.toString())
        editor.mViewDataBinding.edThings.setText("期末考试")
        // ivTop pins the event.
        editor.mViewDataBinding.ivTop.performClick()
        editor.mViewDataBinding.btnSave.performClick()
        await(listOf("期末考试", "期末考试", "新年", "入学", "新中国成立")) { list.things() }
        // The pin is stored in the database as well as shown.
        assertEquals(true, dao.getAll().single { it.things == "期末考试" }.isTop)

        // Row 0 is now the pinned exam's header; deleting it puts New Year back in the header.
        openEditor(list.row(0)).mViewDataBinding.btnDel.performClick()
        await(listOf("新年", "新年", "入学", "新中国成立")) { list.things() }
        // The row is gone from the database too.
        assertEquals(setOf("新年", "入学", "新中国成立"), dao.getAll().map { it.things }.toSet())
    }
}
