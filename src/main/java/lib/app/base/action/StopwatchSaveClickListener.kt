/*
 * Writes the adapter's laps to a timestamped text file on the main thread.
 */
package lib.app.base.action

import android.view.View
import com.quarevex.djsmf.ui.StopwatchActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Saves the laps, one "计次 N<tab>time" line each, as a text file in the app's files folder and
 * says where. With no laps there is nothing to save.
 */
class StopwatchSaveClickListener(private val activity: StopwatchActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val laps = activity.adapter.data
        if (laps.isEmpty()) {
            activity.showToast("还没有计次")
            return
        }
        // Names are stamped to the second, so two saves in the same second share a name and the
        // later one overwrites the earlier.
        val name = "stopwatch_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date()) + ".txt"
        // getExternalFilesDir returns null when external app storage is unavailable, and the
        // internal files folder is used instead.
        val file = File(activity.getExternalFilesDir(null) ?: activity.filesDir, name)
        file.writeText(laps.joinToString("") { "${it.step}\t${it.time}\n" })
        activity.showToast("已保存到 ${file.path}")
    }
}
