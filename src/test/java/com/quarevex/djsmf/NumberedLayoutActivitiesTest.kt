/*
 * Starts every Layout<N>Activity for N across a fixed range of layout resource ids and checks that
 * N's entry name is built from N and that the shown view has the id layout_placeholder.
 */
package com.quarevex.djsmf

import android.app.Activity
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class NumberedLayoutActivitiesTest : AppTest() {

    // Each Layout<N>Activity shows layout N, an alias of the placeholder layout.
    @Test
    fun everyNumberedActivityShowsItsLayout() {
        (2131493445..2131493507).forEach { n ->
            val type = Class.forName("com.quarevex.djsmf.activities.Layout${n}Activity").asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type).setup().get()
            // The expected name is "layout_" followed by the low 16 bits of N in lowercase hex.
            assertEquals("layout_%x".format(n and 0xffff), activity.resources.getResourceEntryName(n))
            val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            assertEquals(R.id.layout_placeholder, content.id)
        }
    }
}
