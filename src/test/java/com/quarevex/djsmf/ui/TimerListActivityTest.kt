/*
 * Tests the timer list screen. Its rows show the stored timers. Tapping a row selects it and fills
 * the hour, minute and second pickers with its duration. The completion button opens the selected
 * timer as it is, or, for a changed duration, saves a new 计时中 timer and opens that one. Rows are
 * read after a forced layout, and started intents are read in order from the shadow application.
 */
package com.quarevex.djsmf.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.clock.app.helper.TimerDataStore
import com.quarevex.djsmf.AppTest
import com.quarevex.djsmf.R
import com.quarevex.djsmf.adapter.TimerAdapter
import com.quarevex.djsmf.bean.TimerItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class TimerListActivityTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The saved timer JSON, read fresh on each access.
     */
    private val stored get() = app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("dataListTimerHelper", "")!!

    /**
     * Runs pending work, then measures and lays out the list at 720×5000 so every row is bound;
     * children without an R.id.root view are left out.
     */
    private fun rows(list: TimerListActivity): List<View> {
        ShadowLooper.idleMainLooper()
        val rv = list.mViewDataBinding.recyclerView
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 720, 5000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.root) != null }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun selectingFillsThePickersCompletionCountsDownThePickedTimeAndDeleteRemoves() {
        val list = Robolectric.buildActivity(TimerListActivity::class.java).setup().get()
        assertEquals(listOf("刷牙" to "00:02:00", "泡面" to "00:03:00", "水煮蛋" to "00:10:00", "专注（番茄）" to "00:25:00"),
            rows(list).map { text(it, R.id.timerName) to text(it, R.id.dialAlarmTime) })

        rows(list)[3].findViewById<View>(R.id.root).performClick()
        // 专注（番茄） is 25 minutes, so the pickers read 0, 25, 0.
        assertEquals(listOf(0, 25, 0), listOf(list.hourPicker!!.value, list.minutePicker!!.value, list.secondPicker!!.value))
        assertEquals(listOf(false, false, false, true), rows(list).map { it.findViewById<View>(R.id.root).isSelected })

        // The selected timer's own duration opens that timer; the list stays as it is.
        val completion = list.findViewById<View>(R.id.view_completion)
        completion.performClick()
        var intent = started()
        assertEquals(TimerDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(TimerDataStore.timerList[3].id, (intent.getSerializableExtra("timer") as TimerItem).id)
        // Opening the selected timer adds no row.
        assertEquals(4, rows(list).size)

        // Another duration is a new saved timer, counted down at once.
        list.hourPicker!!.value = 1
        list.secondPicker!!.value = 5
        completion.performClick()
        intent = started()
        assertEquals("计时中" to "01:25:05", rows(list).last().let { text(it, R.id.timerName) to text(it, R.id.dialAlarmTime) })
        // 3600 + 1500 + 5 = 5105 s, stored as 5105000 ms.
        assertTrue(stored.contains("\"time\":5105000"))
        val detail = Robolectric.buildActivity(TimerDetailActivity::class.java, intent).setup().get()
        // Two seconds on the new timer's detail screen take it from 01:25:05 to 01:25:03.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("计时中" to "01:25:03", detail.mViewDataBinding.let { it.textName.text.toString() to it.textTime.text.toString() })

        list.findViewById<View>(R.id.view_cancel).performClick()
        // Cancel starts no screen.
        assertNull(shadowOf(app).nextStartedActivity)

        // Row 3 is the still-selected 专注 timer; its alarmInfo view deletes it, the new timer moves
        // up, and the selection is cleared.
        rows(list)[3].findViewById<View>(R.id.alarmInfo).performClick()
        assertEquals(listOf("刷牙", "泡面", "水煮蛋", "计时中"), rows(list).map { text(it, R.id.timerName) })
        assertFalse(stored.contains("专注"))
        assertNull((list.mViewDataBinding.recyclerView.adapter as TimerAdapter).selectedItem)
    }
}
