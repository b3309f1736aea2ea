// The start command's runner (see README): launches the app under Robolectric, follows the screens
// it opens, clicks the views named on the command line, then writes a PNG of the screen and prints
// the texts on it. Not a test: surefire runs it only when asked for by name.
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

@RunWith(org.robolectric.RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        musicserver.MusicServer.start()
        val app = RuntimeEnvironment.getApplication()
        val name = System.getProperty("start.activity").orEmpty().ifEmpty { "ui.HomeSplashActivity" }
        val first = Class.forName(if (name.contains('.') && !name.startsWith("ui.")) name else "com.quarevex.djsmf.$name")
        var activity = follow(launch(Intent(app, first)))
        System.getProperty("start.click").orEmpty().split(',').filter { it.isNotBlank() }.forEach { step ->
            // "name=text" types text into a field (or sets a number picker) instead of clicking.
            val target = step.substringBefore('=')
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            val view = dialog?.let { find(it, target, activity) } ?: find(activity.window.decorView, target, activity)
                ?: error("No view '$target' on ${activity.javaClass.simpleName}")
            when {
                !step.contains('=') -> view.performClick()
                view is NumberPicker -> view.value = step.substringAfter('=').toInt()
                else -> (view as TextView).text = step.substringAfter('=')
            }
            settle()
            activity = follow(activity)
            // A screen that closed shows the one under it.
            activity = opened.lastOrNull { !it.isFinishing } ?: activity
        }
        settle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // An open dialog is drawn over the screen, at the bottom or in the middle as its window asks.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window
        dialog?.decorView?.let { d ->
            val bottom = (dialog.attributes.gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
            val top = if (bottom) root.height - d.height else (root.height - d.height) / 2
            d.draw(Canvas(bitmap).apply { translate((root.width - d.width) / 2f, top.toFloat()) })
        }
        val out = File(System.getProperty("start.png").orEmpty().ifEmpty { "target/screen.png" })
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${activity.javaClass.name} -> ${out.absolutePath}")
        (texts(root) + (dialog?.decorView?.let { texts(it) } ?: emptyList())).forEach { println("  $it") }
    }

    private val opened = mutableListOf<Activity>()

    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get().also { opened.add(it); settle() }

    // Goes on to every screen the current one starts, as a person would see it.
    private fun follow(current: Activity): Activity {
        var activity = current
        while (true) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return activity
            if (next.component == null) return activity
            activity = launch(next)
        }
    }

    private fun settle() {
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    // A view by its id name, or a visible view by its text.
    private fun find(root: View, target: String, activity: Activity): View? {
        val id = activity.resources.getIdentifier(target, "id", activity.packageName)
        if (id != 0) root.findViewById<View>(id)?.let { return it }
        if (root.visibility == View.VISIBLE && root is TextView && root.text.toString() == target) return root
        if (root is ViewGroup) (0 until root.childCount).forEach { i -> find(root.getChildAt(i), target, activity)?.let { return it } }
        return null
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
