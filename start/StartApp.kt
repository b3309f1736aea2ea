// The start command's runner (see README): launches the app under Robolectric, follows the screens
// it opens, clicks the views named on the command line (a name=text types the text into that view
// instead, a name@FXxFY touches it at that point; an open dialog's views come first, then an open
// pop-up's), runs the services the screens start, then writes a PNG of the screen (with an open
// dialog or pop-up) and prints the texts on it and the last toast.
// Not a test: surefire runs it only when asked for by name.
import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.quarevex.djsmf.ui.compass1.PresetGeocoder
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.Locale

/**
 * NATIVE graphics mode makes view drawing produce real pixels. The qualifiers give a 720 × 1440 px
 * screen at xhdpi's factor of 2.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = [PresetGeocoder::class])
class StartApp {

    @Test
    fun start() {
        musicserver.MusicServer.start()
        // Frames come as the clock runs (settle), so an endless animation (the player's record)
        // cannot keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        // MediaPlayer is a shadow: the track the music player has fetched to its cache file (an
        // 8 kHz 16-bit mono tone) plays for as long as the tone lasts.
        ShadowMediaPlayer.setMediaInfoProvider {
            // The 44-byte WAV header is subtracted, and 8000 samples of 2 bytes each make 16 bytes
            // per millisecond: a 16044-byte file gives 1000 ms. A missing file has length 0, and
            // -2 is raised to 0.
            ShadowMediaPlayer.MediaInfo(((File(app.cacheDir, "mediafile").length() - 44) / 16).toInt().coerceAtLeast(0), 0)
        }
        // Robolectric's MediaStore refuses audio/*: the ringtone job writes to the tests' small one.
        Robolectric.setupContentProvider(com.evravan.mfctyy.MusicPartsTest.MediaProvider::class.java, "media")
        (1L..3L).forEach { shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it), ByteArrayOutputStream()) }
        // The device has shared storage, as a phone has (the ringtone job asks whether it may manage it).
        ShadowEnvironment.addExternalDir("sdcard")
        // The name is tried under com.quarevex.djsmf first and then as a full class name, so
        // "ui.MainActivity" and a fully qualified name both work. If neither resolves, the run
        // ends with ClassNotFoundException.
        val name = System.getProperty("start.activity").orEmpty().ifEmpty { "ui.HomeSplashActivity" }
        val first = runCatching { Class.forName("com.quarevex.djsmf.$name") }.getOrElse { Class.forName(name) }
        // -Dstart.location=lat,lon[,province,city,district,place]: location granted, then a fix there.
        val place = System.getProperty("start.location").orEmpty().split(',').filter { it.isNotBlank() }
        if (place.size >= 2) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (place.size > 2) PresetGeocoder.addresses = listOf(Address(Locale.getDefault()).apply {
            adminArea = place[2]; locality = place.getOrNull(3); subLocality = place.getOrNull(4); featureName = place.getOrNull(5)
            // The address line joins the place parts with repeats removed, so A,A,B,C becomes ABC.
            setAddressLine(0, place.drop(2).distinct().joinToString(""))
        })
        var activity = follow(launch(Intent(app, first)))
        // The position is sent after the first screens are followed, so it reaches update
        // listeners that were registered while they launched.
        if (place.size >= 2) shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = place[0].toDouble(); longitude = place[1].toDouble() })
        // Steps are split on commas, so typed text cannot contain one. Every step is followed by
        // settle and follow.
        System.getProperty("start.click").orEmpty().split(',').filter { it.isNotBlank() }.forEach { step ->
            // "name=text" types text into a field (or sets a number picker) instead of clicking.
            val target = step.substringBefore('=').substringBefore('@')
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            // The lookup is lazy, so an "allow" step never searches for a view and cannot fail on
            // a missing one.
            val view by lazy {
                dialog?.let { find(it, target, activity) } ?: popup()?.let { find(it, target, activity) }
                    ?: find(activity.window.decorView, target, activity)
                    ?: error("No view '$target' on ${activity.javaClass.simpleName}")
            }
            when {
                // "allow" answers the last permission request as Allow on the system's dialog would.
                step == "allow" -> shadowOf(activity).lastRequestedPermission.let { r ->
                    shadowOf(app).grantPermissions(*r.requestedPermissions)
                    // The shadow grants the permissions before the activity hears the result, so
                    // checks made on the result see them granted.
                    activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, IntArray(r.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
                }
                // A tap goes to the view, or to the nearest one around it that takes clicks, as a touch would.
                // "name@FXxFY" touches the view at that fraction of its width and height (a day of the calendar).
                step.contains('@') -> step.substringAfter('@').split('x').map { it.toFloat() }.let { (fx, fy) ->
                    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, view.width * fx, view.height * fy, 0)) }
                }
                // If no ancestor is clickable, the view itself gets the click.
                !step.contains('=') -> (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
                // The lazy delegate cannot be smart-cast, hence the explicit cast; a value that is
                // not a number throws here.
                view is NumberPicker -> (view as NumberPicker).value = step.substringAfter('=').toInt()
                else -> (view as TextView).text = step.substringAfter('=')
            }
            settle()
            // A step can open a new screen or close the current one, and follow returns whichever
            // is on top.
            activity = follow(activity)
        }
        settle()
        val root = activity.window.decorView
        // Sizes are raised to at least 1 because Bitmap.createBitmap rejects a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // An open dialog is drawn over the screen, at the bottom or in the middle as its window asks.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window
        dialog?.decorView?.let { d ->
            val bottom = (dialog.attributes.gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
            // On the 1440 px screen, a 600 px dialog starts at 840 when it sits at the bottom and
            // at 420 when centered; it is always centered across.
            val top = if (bottom) root.height - d.height else (root.height - d.height) / 2
            d.draw(Canvas(bitmap).apply { translate((root.width - d.width) / 2f, top.toFloat()) })
        }
        // An open pop-up (the code's pop-ups open at the bottom) is drawn there.
        popup()?.let { p -> p.draw(Canvas(bitmap).apply { translate((root.width - p.width) / 2f, (root.height - p.height).toFloat()) }) }
        // A relative path resolves against the working directory.
        val out = File(System.getProperty("start.png").orEmpty().ifEmpty { "target/screen.png" })
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${activity.javaClass.name} -> ${out.absolutePath}")
        (texts(root) + (dialog?.decorView?.let { texts(it) } ?: emptyList()) + (popup()?.let { texts(it) } ?: emptyList()))
            .forEach { println("  $it") }
        ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }
    }

    /**
     * The content view's root is the pop-up's whole window, so drawing it and reading its texts
     * covers its frame as well.
     */
    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.rootView

    /**
     * Controllers are kept in launch order and never removed; closed screens are skipped by
     * checking isFinishing.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    // The screen below a new one is paused and stopped, as on a phone.
    private fun launch(intent: Intent): Activity {
        // The last screen that is not finishing is the one currently on top.
        screens.lastOrNull { !it.get().isFinishing }?.pause()?.stop()
        // The fragment callbacks are registered after create and before start and resume bring the
        // pages' views up, and recursion takes in child fragments too.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .create().also { (it.get() as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(servicesOfPages, true) }
            .start().postCreate(null).resume().visible().also { screens += it }.get().also { settle() }
    }

    // A screen that has closed gives way to the last one still open, as on a phone, with its result if one was asked.
    private fun shown(activity: Activity): Activity {
        // If the activity is still open, or no open screen is below it, the activity itself stays
        // shown.
        val below = screens.lastOrNull { !it.get().isFinishing }?.takeIf { activity.isFinishing } ?: return activity
        // A result is delivered only if the screen below asked for one. Reading the pending
        // request also removes it.
        shadowOf(below.get()).nextStartedActivityForResult?.let { shadowOf(below.get()).receiveResult(it.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent) }
        below.restart().resume()
        settle()
        return below.get()
    }

    // A service that a page starts runs before the page's next task, as the system would run it.
    private val servicesOfPages = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) = startServices()
    }

    // Goes on to every screen the current one starts, as a person would see it.
    private fun follow(current: Activity): Activity {
        var activity = current
        while (true) {
            // nextStartedActivity removes what it returns, so each started screen is launched only
            // once.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return shown(activity)
            // An intent without a component names no class that could be built, so following stops
            // at the current screen.
            if (next.component == null) return shown(activity)
            activity = launch(next)
        }
    }

    /**
     * Twenty rounds advance the looper clock by 2 seconds and sleep about 1 second of real time,
     * giving background threads room to post results.
     */
    private fun settle() {
        repeat(20) {
            startServices()
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    // Runs the services that were started, as the system would.
    private fun startServices() {
        // The loop drains the queue, so services started while another service is created run in
        // the same call.
        while (true) {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: return
            // Each service is created and given one start with flags 0 and start id 1.
            Robolectric.buildService(Class.forName(intent.component!!.className).asSubclass(Service::class.java), intent)
                .create().startCommand(0, 1)
        }
    }

    // A view by its id name, or a visible view by its text.
    private fun find(root: View, target: String, activity: Activity): View? {
        // getIdentifier returns 0 for an unknown name, and that case falls through to the text
        // search.
        val id = activity.resources.getIdentifier(target, "id", activity.packageName)
        if (id != 0) root.findViewById<View>(id)?.let { return it }
        // The search is depth-first and the first exact text match wins, so matching labels
        // earlier in the tree are found first.
        if (root.visibility == View.VISIBLE && root is TextView && root.text.toString() == target) return root
        if (root is ViewGroup) (0 until root.childCount).forEach { i -> find(root.getChildAt(i), target, activity)?.let { return it } }
        return null
    }

    private fun texts(view: View): List<String> = when {
        // An invisible view hides its whole subtree, and blank texts are left out.
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
