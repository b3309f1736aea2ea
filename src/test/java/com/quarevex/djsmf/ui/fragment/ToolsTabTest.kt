/*
 * Opens the second tab of the main screen and clicks each entry of the tools page, checking which
 * activity each click starts. The entries are read from the Fragment2 view once the tab switch has
 * run on the main looper. Each started intent is taken off the application's queue as it is
 * checked, so every check sees only its own click.
 */
package com.quarevex.djsmf.ui.fragment

import android.view.View
import com.quarevex.djsmf.AppTest
import com.quarevex.djsmf.R
import com.quarevex.djsmf.ui.MainActivity
import com.quarevex.djsmf.ui.StopwatchActivity
import com.quarevex.djsmf.ui.TimerListActivity
import com.quarevex.djsmf.ui.WorkTimeActivity
import com.quarevex.djsmf.ui.WorldTimeActivity
import com.quarevex.djsmf.ui.calcul6.CountdownDayActivity
import com.quarevex.djsmf.ui.clicker1.FloatClockActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class ToolsTabTest : AppTest() {

    @Test
    fun everyToolsEntryOpensItsScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 1 of the tab strip is the tools tab that this test expects to open Fragment2.
        main.findViewById<android.view.ViewGroup>(R.id.ll_tabs).getChildAt(1).performClick()
        // The fragment transaction from the tab click is only committed once the main looper runs.
        ShadowLooper.idleMainLooper()
        val tools = main.supportFragmentManager.fragments.single { it is Fragment2 }.requireView()
        mapOf(R.id.ll3 to TimerListActivity::class.java, R.id.ll2 to WorldTimeActivity::class.java,
            R.id.ll1 to WorkTimeActivity::class.java, R.id.ll_sw to StopwatchActivity::class.java,
            R.id.ll_tool to CountdownDayActivity::class.java, R.id.ll_ed to FloatClockActivity::class.java
        ).forEach { (entry, screen) ->
            tools.findViewById<View>(entry).performClick()
            // nextStartedActivity removes the intent it returns, so the next entry's check cannot
            // see this one.
            assertEquals(screen.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        }
    }
}
