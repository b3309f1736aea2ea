/*
 * Opens the detail screen for the first seeded timer, 刷牙 at 120000 ms, and moves its countdown
 * second by second through the main looper. It counts on its own from the start. The start button
 * toggles pause and resume and changes its label, reset returns to the full time, and reaching
 * zero stops the count. Deleting closes the screen and removes the timer from TimerDataStore and
 * from the stored JSON.
 */
package com.quarevex.djsmf.ui

import android.content.Context
import android.content.Intent
import com.clock.app.helper.TimerDataStore
import com.quarevex.djsmf.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class TimerDetailActivityTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun countsDownPausesResetsStopsAtZeroAndDeletes() {
        val timer = TimerDataStore.timerList[0]
        val activity = Robolectric.buildActivity(TimerDetailActivity::class.java,
            Intent(app, TimerDetailActivity::class.java).putExtra("timer", timer)).setup().get()
        val views = activity.mViewDataBinding
        fun advance(s: Long) = ShadowLooper.idleMainLooper(s, TimeUnit.SECONDS)
        // Pairs the remaining HH:mm:ss with the start button's label: 暂停 while running, 开始 while
        // stopped.
        fun shown() = views.textTime.text.toString() to views.viewStart.text.toString()
        assertEquals("刷牙", views.textName.text.toString())

        advance(3)
        // 120 s less 3 s gives 1:57, and the screen is running without any click.
        assertEquals("00:01:57" to "暂停", shown())
        views.viewStart.performClick()
        advance(5)
        assertEquals("00:01:57" to "开始", shown())
        views.viewStart.performClick()
        advance(1)
        assertEquals("00:01:56" to "暂停", shown())
        views.viewReset.performClick()
        // Reset restores 2:00 and keeps running.
        assertEquals("00:02:00" to "暂停", shown())
        advance(2)
        assertEquals("00:01:58" to "暂停", shown())

        // 200 s is past the 118 s left, so the count stops at zero instead of going below it.
        advance(200)
        assertEquals("00:00:00" to "开始", shown())
        assertFalse(activity.running)
        // Counting down leaves the timer's own duration as it was.
        assertEquals(120000L, timer.time)

        views.viewDelete.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(listOf("泡面", "水煮蛋", "专注（番茄）"), TimerDataStore.timerList.map { it.name })
        assertFalse(app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("dataListTimerHelper", "")!!.contains("刷牙"))
    }

    @Test
    fun withoutATimerTheScreenCloses() {
        // Without the timer extra the screen finishes at once.
        assertTrue(Robolectric.buildActivity(TimerDetailActivity::class.java).setup().get().isFinishing)
    }
}
