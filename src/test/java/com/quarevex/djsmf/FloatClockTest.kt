/*
 * Tests FloatClockActivity's settings and preview, the tools entry and overlay-permission flow,
 * and FloatClockService's window. Settings live in the shared preferences under FloatBg,
 * TimeFormat, isShowDate and is24HourFormat. The activity writes them on each tap and repaints the
 * preview. The service test commits them before building the service, which then shows them in its
 * window.
 */
package com.quarevex.djsmf

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.quarevex.djsmf.ui.HomeSplashActivity
import com.quarevex.djsmf.ui.clicker1.FloatClockActivity
import com.quarevex.djsmf.ui.clicker1.FloatClockService
import main.app.core.ui.tools.FloatClockClick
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
import java.util.concurrent.TimeUnit

class FloatClockTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)

    /**
     * Returns the drawable resource the ImageView was given, as recorded by Robolectric.
     */
    private fun ImageView.resId() = shadowOf(drawable).createdFromResId

    /**
     * findViewsWithText matches any view whose text contains the word, ignoring case, so the exact
     * comparison picks 时:分 over 时:分:秒.
     */
    private fun View.withText(text: String) =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == text }

    @Test
    fun theBackgroundTheSwitchesAndTheFormatsAreSavedAndRepaintThePreview() {
        val activity = Robolectric.buildActivity(FloatClockActivity::class.java).setup().get()
        val b = activity.mViewDataBinding
        // Defaults: background 0 with white text, date shown, 24-hour time, format 2.
        assertEquals(R.drawable.float_bg_0, b.ivClockBg.resId())
        assertEquals(Color.WHITE, b.tvTime.currentTextColor)
        assertEquals(R.drawable.on, b.ivDateSwitch.resId())
        // The preview shows a fixed time, not the clock: 18:30 in 24-hour form, with format 2
        // adding seconds and one more digit.
        assertEquals("18:30:00:0", b.tvTime.text.toString())

        ShadowLooper.idleMainLooper()
        // Row 1 stores background 2, and on that background the time and date turn black.
        b.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(2, prefs.getInt("FloatBg", 0))
        assertEquals(R.drawable.float_bg_2, b.ivClockBg.resId())
        assertEquals(Color.BLACK, b.tvTime.currentTextColor)
        assertEquals(Color.BLACK, b.tvDate.currentTextColor)

        b.ivDateSwitch.performClick()
        assertFalse(prefs.getBoolean("isShowDate", true))
        assertEquals(View.GONE, b.tvDate.visibility)
        assertEquals(R.drawable.off, b.ivDateSwitch.resId())
        b.ivTimeSwitch.performClick()
        assertFalse(prefs.getBoolean("is24HourFormat", true))
        assertEquals(R.drawable.off, b.ivTimeSwitch.resId())
        // With 24-hour off, the same preview time shows as 06:30.
        assertEquals("06:30:00:0", b.tvTime.text.toString())

        // The format button goes round 2 -> 0 -> 1; the view model's commands pick one.
        val root = activity.window.decorView
        // Each step clicks a view and then checks the stored format and the preview: 0 gives
        // HH:MM, 1 adds seconds and 2 adds the last digit.
        listOf(Triple(b.btnFormat, 0, "06:30"), Triple(b.btnFormat, 1, "06:30:00"),
            Triple(root.withText("带毫秒"), 2, "06:30:00:0"), Triple(root.withText("时:分"), 0, "06:30"),
            Triple(root.withText("时:分:秒"), 1, "06:30:00")).forEach { (view, format, shown) ->
            view.performClick()
            assertEquals(format, prefs.getInt("TimeFormat", -1))
            assertEquals(shown, b.tvTime.text.toString())
        }
    }

    @Test
    fun theToolsEntryOpensTheSettingsWhoseButtonAsksForOverlayPermissionThenStartsTheClock() {
        val activity = Robolectric.buildActivity(FloatClockActivity::class.java).setup().get()
        FloatClockClick.INSTANCE.onClick(View(activity))
        assertEquals(FloatClockActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.mViewDataBinding.btnSettings.performClick()
        // Without permission the settings button only opens the overlay permission screen; once
        // permission is granted, the same button starts FloatClockService.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        assertNull(shadowOf(activity).nextStartedService)
        ShadowSettings.setCanDrawOverlays(true)
        activity.mViewDataBinding.btnSettings.performClick()
        assertEquals(FloatClockService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)

        activity.mViewDataBinding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFloatingClockShowsTheSavedFormatMovesWhenDraggedOpensTheAppOnATapAndCloses() {
        // commit() writes synchronously, so the values are in place when the service is created;
        // background 5 also gives black text.
        prefs.edit().putInt("FloatBg", 5).putInt("TimeFormat", 1).putBoolean("isShowDate", false).commit()
        val controller = Robolectric.buildService(FloatClockService::class.java).create()
        val service = controller.get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.windowManager)
        val view = service.floatView!!
        assertTrue(windows.views.contains(view))
        ShadowLooper.idleMainLooper()
        val time = view.findViewById<TextView>(R.id.float_time)
        // Format 1 shows a live time with seconds, and isShowDate false hides the date.
        assertTrue(time.text.toString(), Regex("\\d\\d:\\d\\d:\\d\\d").matches(time.text))
        assertEquals(Color.BLACK, time.currentTextColor)
        assertEquals(R.drawable.float_bg_5, view.findViewById<ImageView>(R.id.float_bg).resId())
        assertEquals(View.GONE, view.findViewById<View>(R.id.float_date).visibility)

        // All events share time 0 and no meta state, so only the action and position vary.
        fun touch(action: Int, x: Float, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 500f, 500f)
        touch(MotionEvent.ACTION_MOVE, 530f, 560f)
        touch(MotionEvent.ACTION_UP, 530f, 560f)
        val params = view.layoutParams as WindowManager.LayoutParams
        // A drag of 30 px across and 60 px down moves the window to 230,460 and starts no
        // activity.
        assertEquals(230 to 460, params.x to params.y)
        assertNull(shadowOf(app).nextStartedActivity)
        touch(MotionEvent.ACTION_DOWN, 530f, 560f)
        // A release 5 px and 2 px from the press counts as a tap and opens HomeSplashActivity;
        // NEW_TASK is needed to start an activity from a service context.
        touch(MotionEvent.ACTION_UP, 535f, 562f)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(HomeSplashActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        view.findViewById<View>(R.id.float_close).performClick()
        // Close makes the service stop itself, and destroying it removes the view from the window
        // manager.
        assertTrue(shadowOf(service).isStoppedBySelf)
        controller.destroy()
        assertFalse(windows.views.contains(view))
        // With the text cleared, a second of looper time must not write it again, so the clock's
        // updates ended with the service.
        time.text = ""
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("", time.text.toString())
    }
}
