/*
 * Runs the stopwatch through start, pause, numbered laps, saving, reset and destroy. The main
 * looper's clock is moved by hand, so the mm:ss.hundredths text is exact. Laps are read from the
 * adapter's data, and saved files are read back from the app's external files directory.
 */
package com.quarevex.djsmf.ui

import com.quarevex.djsmf.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

class StopwatchActivityTest : AppTest() {

    @Test
    fun runsPausesTakesNumberedLapsSavesThemAndResets() {
        val screen = Robolectric.buildActivity(StopwatchActivity::class.java).setup()
        val activity = screen.get()
        val views = activity.mViewDataBinding
        fun advance(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
        fun laps() = activity.adapter.data.map { it.step to it.time }
        // A lambda, so the directory is listed again on each call; a null listing counts as no
        // files.
        val savedFiles = { activity.getExternalFilesDir(null)!!.listFiles().orEmpty().toList() }

        // Saving with no laps writes nothing.
        views.viewSave.performClick()
        assertEquals(emptyList<File>(), savedFiles())

        views.viewStart.performClick()
        advance(3000)
        assertEquals("00:03.00", views.textTime.text.toString())
        // Laps are taken while paused: a click that lays out the list moves Robolectric's clock.
        views.viewPause.performClick()
        views.viewRecord.performClick()
        advance(5000)
        // Five paused seconds add nothing to the shown time.
        assertEquals("00:03.00", views.textTime.text.toString())
        views.viewStart.performClick()
        advance(1500)
        // The 3.00 s before the pause plus 1.5 s after the restart.
        assertEquals("00:04.50", views.textTime.text.toString())
        views.viewPause.performClick()
        views.viewRecord.performClick()
        assertEquals(listOf("计次 1" to "00:03.00", "计次 2" to "00:04.50"), laps())

        views.viewSave.performClick()
        // One line per lap: the label, a tab, then the time.
        assertEquals("计次 1\t00:03.00\n计次 2\t00:04.50\n", savedFiles().single().readText())

        views.viewReset.performClick()
        advance(1000)
        assertEquals("00:00.00", views.textTime.text.toString())
        assertTrue(laps().isEmpty())

        // Leaving the screen stops the running stopwatch.
        views.viewStart.performClick()
        screen.destroy()
        advance(1000)
        // Had the destroyed screen kept counting, this second would show.
        assertEquals("00:00.00", views.textTime.text.toString())
    }
}
