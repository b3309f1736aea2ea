/*
 * Drives the launch path under Robolectric. A first splash launch opens the guide, and the guide's
 * three pages advance by their own button. The last page stores agreement and opens the main
 * screen, each of whose entries starts its own screen. A later splash launch then goes straight to
 * the main screen. Every step reads the screen started by the step before it, and each nextStarted
 * call consumes one start, so the order of the steps matters.
 */
package com.quarevex.djsmf

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quarevex.djsmf.ui.AlarmEditActivity
import com.quarevex.djsmf.ui.FestivalActivity
import com.quarevex.djsmf.ui.GuideActivity
import com.quarevex.djsmf.ui.HomeSplashActivity
import com.quarevex.djsmf.ui.MainActivity
import com.quarevex.djsmf.ui.ScreenActivity
import com.quarevex.djsmf.ui.SimpleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class LaunchTest : AppTest() {
    /**
     * A getter rather than a stored value, so it always returns the application of the current
     * test run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Pops the oldest start the shadow application recorded and throws if there is none, which
     * fails the test at the step that should have started a screen.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity.component!!.className

    @Test
    fun firstLaunchShowsTheGuideThenTheMainScreenAndLaterLaunchesGoStraightThere() {
        Robolectric.buildActivity(HomeSplashActivity::class.java).setup()
        assertEquals(GuideActivity::class.java.name, nextStarted())

        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pager = guide.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp)
        val labels = mutableListOf<String>()
        repeat(3) {
            // Lets the pager finish laying out the page the previous click moved to, so that
            // page's view holder exists.
            ShadowLooper.idleMainLooper()
            // ViewPager2 keeps its pages in an inner RecyclerView at child 0, and the holder at
            // currentItem is the page on screen.
            val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
            val button = page.findViewById<TextView>(R.id.textView)
            labels += button.text.toString()
            button.performClick()
        }
        // The first two pages carry the same label; only the third has the finishing one.
        assertEquals(listOf("下一步", "下一步", "立即体验"), labels)
        assertTrue(guide.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted())
        // The finishing click stores agree as true, which the second splash launch below relies
        // on.
        assertTrue(app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getBoolean("agree", false))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(7, main.findViewById<android.view.ViewGroup>(R.id.ll_tabs).childCount)
        // The entries bound to the main view model's commands.
        mapOf(R.id.btn_festival to FestivalActivity::class.java, R.id.btn_new_alarm to AlarmEditActivity::class.java,
            R.id.btn_screen to ScreenActivity::class.java, R.id.btn_guide to GuideActivity::class.java,
            R.id.btn_simple to SimpleActivity::class.java).forEach { (entry, screen) ->
            main.findViewById<android.view.View>(entry).performClick()
            assertEquals(screen.name, nextStarted())
        }

        // With agreement stored, the splash skips the guide.
        Robolectric.buildActivity(HomeSplashActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextStarted())
    }
}
