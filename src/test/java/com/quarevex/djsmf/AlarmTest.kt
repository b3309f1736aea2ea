/*
 * Tests the alarm list on MainActivity, the editor, AlarmDataStore's choice of the next alarm, and
 * TimerClockService's overlay. alarm() puts items straight into AlarmDataStore.alarmItems, and
 * saved state is read back as the JSON string in the shared preferences. The service tests set an
 * alarm a few seconds ahead on the real clock and advance the main looper with idleFor. They then
 * look for the alarm's view among the window manager's views.
 */
package com.quarevex.djsmf

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.clock.app.helper.AlarmDataStore
import com.quarevex.djsmf.bean.AlarmItem
import com.quarevex.djsmf.server.TimerClockService
import com.quarevex.djsmf.ui.AlarmEditActivity
import com.quarevex.djsmf.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration
import java.util.Calendar

class AlarmTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * The saved alarm list as a JSON string; the empty default makes the contains checks fail, not
     * throw, when nothing was saved.
     */
    private val stored get() = app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("dataListAlarmHelper", "")!!

    /**
     * Idles the main looper after setup, so work posted during it has run before views are read.
     */
    private fun tab(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }

    private fun rows(main: MainActivity): List<View> {
        val rv = main.findViewById<RecyclerView>(R.id.rv)
        // Measure and layout give the list a size so it creates its row views; alarm rows are told
        // apart from other children by their time view.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.dialAlarmTime) != null }
    }

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Registers the new item in AlarmDataStore.alarmItems under its id, bypassing the editor.
     */
    private fun alarm(type: Int, h: Int, m: Int, s: Int = 0, days: List<Int>? = null, open: Boolean = true, delay: Long = 0) =
        AlarmItem(h, m, s, null, delay, days?.toMutableList(), type == 1, open, type).also { AlarmDataStore.alarmItems[it.id] = it }

    private fun startedEditor(): AlarmItem? {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AlarmEditActivity::class.java.name, intent.component!!.className)
        return intent.getSerializableExtra("alarmItem") as AlarmItem?
    }

    @Test
    fun savingInTheEditorListsTheAlarmStoresItAndCountsDownToIt() {
        val main = tab()
        assertTrue(main.findViewById<TextView>(R.id.tv_time).text.matches(Regex("\\d\\d:\\d\\d")))
        main.findViewById<View>(R.id.alarm_add).performClick()
        assertNull(startedEditor())

        val editor = Robolectric.buildActivity(AlarmEditActivity::class.java).setup().get()
        editor.mViewDataBinding.pickerHour.value = 7
        editor.mViewDataBinding.pickerMinute.value = 30
        editor.mViewDataBinding.btnOnce.performClick()
        // Week children 3 and 1 are clicked out of order; the saved repeatDate is still [1,3].
        editor.mViewDataBinding.llWeek.getChildAt(3).performClick()
        editor.mViewDataBinding.llWeek.getChildAt(1).performClick()
        editor.mViewDataBinding.tvSave.performClick()
        assertTrue(editor.isFinishing)

        val row = rows(main).single()
        assertEquals("07:30" to "每周一、三", row.text(R.id.dialAlarmTime) to row.text(R.id.dialAlarmType))
        assertTrue(row.findViewById<View>(R.id.btnCheck).isSelected)
        assertTrue(main.findViewById<TextView>(R.id.tv).text.matches(Regex("距离下次响铃还有\\d+小时\\d+分钟\\d+秒")))
        assertTrue(stored, stored.contains("\"timeH\":7") && stored.contains("\"repeatDate\":[1,3]"))

        // Simulates a new process: static state is cleared, and onCreate must reload the alarm
        // from the saved JSON.
        clearProcessState()
        app.onCreate()
        assertEquals(listOf(7 to listOf(1, 3)), AlarmDataStore.alarms.map { it.timeH to it.repeatDate })
    }

    @Test
    fun theNextAlarmIsTheNearestEnabledOneByItsType() {
        val now = Calendar.getInstance().apply { set(2025, Calendar.JANUARY, 15, 10, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        val hour = 3_600_000L
        val once = alarm(0, 9, 0)
        val workdays = alarm(1, 8, 0, days = listOf(1, 2, 3, 4, 5))
        val sunday = alarm(2, 12, 0, days = listOf(0))
        alarm(0, 10, 30, open = false)
        // This repeat alarm has no days. At 15 minutes away it would be the nearest, and the
        // disabled 10:30 alarm would be next at 30 minutes, yet neither is chosen.
        alarm(2, 10, 15, days = emptyList())
        // Wednesday 10:00: workdays ring Thursday 08:00, the once alarm Thursday 09:00.
        assertEquals(workdays, AlarmDataStore.findNextAlarm(now))
        // Each nextTime is read after findNextAlarm as the wait from now: 09:00 is 23 h off, 08:00
        // the next day 22 h, and Sunday 12:00 four days and two hours, 98 h.
        assertEquals(listOf(23 * hour, 22 * hour, 98 * hour), listOf(once, workdays, sunday).map { it.nextTime })
        // Friday 10:00: the workdays alarm waits for Monday.
        assertEquals(once, AlarmDataStore.findNextAlarm(now + 48 * hour))
        // Two days on, once is again 23 h away and Sunday 50 h, while workdays must skip the
        // weekend to Monday 08:00, 70 h.
        assertEquals(listOf(23 * hour, 70 * hour, 50 * hour), listOf(once, workdays, sunday).map { it.nextTime })

        // The header counts down to the nearest enabled alarm from the real clock.
        AlarmDataStore.alarmItems.clear()
        val soon = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }
        // The enabled alarm is two hours ahead, to the second, and the disabled one an hour ahead
        // is skipped. The countdown therefore shows just under two hours.
        alarm(0, soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE), soon.get(Calendar.SECOND))
        soon.add(Calendar.HOUR_OF_DAY, -1)
        alarm(0, soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE), open = false)
        val main = tab()
        rows(main)
        val header = main.findViewById<TextView>(R.id.tv).text.toString()
        assertTrue(header, header.startsWith("距离下次响铃还有1小时59分钟"))
    }

    @Test
    fun theSwitchTurnsAnAlarmOffAndTheFooterModesEditAndDelete() {
        val first = alarm(0, 6, 0)
        alarm(1, 7, 45, days = listOf(1, 2, 3, 4, 5))
        AlarmDataStore.save()
        val main = tab()
        assertEquals(listOf("响一次", "工作日"), rows(main).map { it.text(R.id.dialAlarmType) })

        // The switch turns the alarm off in memory, in the row and in the saved JSON.
        rows(main)[0].findViewById<View>(R.id.btnCheck).performClick()
        assertFalse(first.isOpen)
        assertFalse(rows(main)[0].findViewById<View>(R.id.btnCheck).isSelected)
        assertTrue(stored.contains("\"isOpen\":false"))

        rows(main)[0].findViewById<View>(R.id.alarmInfo).performClick()
        assertEquals(first.id, startedEditor()!!.id)
        // In the default mode tapping the row does nothing and only the alarmInfo area opens the
        // editor; once ll2 is selected, the whole row opens it.
        rows(main)[0].performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        main.findViewById<View>(R.id.ll2).performClick()
        rows(main)[0].performClick()
        assertEquals(first.id, startedEditor()!!.id)

        // Selecting ll1 deselects ll2; in that mode tapping alarmInfo removes the alarm from the
        // list and from storage.
        main.findViewById<View>(R.id.ll1).performClick()
        assertFalse(main.findViewById<View>(R.id.ll2).isSelected)
        rows(main)[0].findViewById<View>(R.id.alarmInfo).performClick()
        assertEquals(listOf("07:45"), rows(main).map { it.text(R.id.dialAlarmTime) })
        assertFalse(stored.contains(first.id))
        main.findViewById<View>(R.id.alarm_list).performClick()
        // After alarm_list is clicked, tapping a row no longer deletes.
        rows(main)[0].performClick()
        assertEquals(1, AlarmDataStore.alarms.size)
    }

    private fun overlays(service: TimerClockService) =
        Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views
            .filter { it.findViewById<View>(R.id.tvTime) != null }

    @Test
    fun theServiceRingsAtTheAlarmTimeAndStopBringsItBackAfterTheDelay() {
        ShadowSettings.setCanDrawOverlays(true)
        val at = Calendar.getInstance().apply { add(Calendar.SECOND, 3) }
        // A once alarm three seconds ahead on the real clock, with a 300 s delay.
        val item = alarm(0, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND), delay = 300_000)
        val service = Robolectric.buildService(TimerClockService::class.java).create().get()
        idle(Duration.ofSeconds(1))
        assertTrue(overlays(service).isEmpty())

        // By four seconds it has rung: one overlay shows its time as HH:MM, and the once alarm is
        // switched off.
        idle(Duration.ofSeconds(3))
        val overlay = overlays(service).single()
        assertEquals("%02d:%02d".format(item.timeH, item.timeM), overlay.text(R.id.tvTime))
        assertFalse(item.isOpen)

        overlay.findViewById<View>(R.id.btnStop).performClick()
        assertTrue(overlays(service).isEmpty())
        // Stop hides the overlay until the delay passes: there is none at 299 s and one again by
        // 301 s. Close then dismisses it for good, even a day later.
        idle(Duration.ofSeconds(299))
        assertTrue(overlays(service).isEmpty())
        idle(Duration.ofSeconds(2))
        overlays(service).single().findViewById<View>(R.id.close).performClick()
        assertTrue(overlays(service).isEmpty())
        assertTrue(stored.contains("\"isOpen\":false"))
        idle(Duration.ofDays(1))
        assertTrue(overlays(service).isEmpty())
    }

    @Test
    fun aClosedMainScreenAndAStoppedServiceStopFollowingTheAlarms() {
        ShadowSettings.setCanDrawOverlays(true)
        Robolectric.buildActivity(MainActivity::class.java).setup().also { ShadowLooper.idleMainLooper() }.destroy()
        val at = Calendar.getInstance().apply { add(Calendar.SECOND, 10) }
        alarm(0, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND))
        // The service is destroyed straight after create. Together with the destroyed activity,
        // that must leave no change listener on the store, and the alarm then passes with no
        // overlay.
        val service = Robolectric.buildService(TimerClockService::class.java).create().destroy().get()
        assertTrue(AlarmDataStore.changeListeners.isEmpty())
        idle(Duration.ofSeconds(15))
        assertTrue(overlays(service).isEmpty())
    }

    @Test
    fun withoutTheOverlayPermissionNothingIsShown() {
        ShadowSettings.setCanDrawOverlays(false)
        val at = Calendar.getInstance().apply { add(Calendar.SECOND, 2) }
        // Without overlay permission, an alarm for every day still adds no window at all.
        alarm(1, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND), days = (0..6).toList())
        val service = Robolectric.buildService(TimerClockService::class.java).create().get()
        idle(Duration.ofSeconds(5))
        assertTrue(Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views.isEmpty())
    }
}
