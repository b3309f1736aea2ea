/*
 * Wraps one private SharedPreferences file in typed read and write helpers, and adds a background
 * Room insert and two display flags that are read through those helpers. getPreference and
 * putPreference pick the typed call from the runtime type of the value, so a key written as an Int
 * must be read with an Int default.
 */
package util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.quarevex.djsmf.bean.ThingsRecord
import com.quarevex.djsmf.ui.calcul6.dao.ThingsRecordDao
import kotlin.concurrent.thread

/**
 * The app's settings, kept in the preferences file the app already uses.
 */
object ClockSettings {
    private const val PREFS_NAME = "JUZHEN_Account_DATA"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // The type of the default decides how the value is read.
    fun getPreference(context: Context, key: String, default: Any): Any {
        val sp = prefs(context)
        // A default of 5 reads through getInt, and 5L reads through getLong; a Double default such
        // as 5.0 matches no branch and throws.
        return when (default) {
            is String -> sp.getString(key, default) ?: default
            is Boolean -> sp.getBoolean(key, default)
            is Int -> sp.getInt(key, default)
            is Long -> sp.getLong(key, default)
            is Float -> sp.getFloat(key, default)
            else -> throw IllegalArgumentException("Unsupported preference type: ${default.javaClass}")
        }
    }

    fun putPreference(context: Context, key: String, value: Any) {
        val editor = prefs(context).edit()
        // Unsupported types throw before apply, so nothing is written for them.
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw IllegalArgumentException("Unsupported preference type: ${value.javaClass}")
        }
        editor.apply()
    }

    // Room refuses the main thread: the insert runs on its own thread and the callback gets the
    // new row id on the main thread.
    fun insertThings(record: ThingsRecord, dao: ThingsRecordDao, callback: (Long) -> Unit) {
        thread {
            // This runs off the main thread; if the insert throws, this thread ends and the
            // callback is never called.
            val id = dao.insert(record)
            Handler(Looper.getMainLooper()).post { callback(id) }
        }
    }

    fun isOverlayEnabled(context: Context): Boolean = Settings.canDrawOverlays(context)

    /**
     * Both flags default to true when their key was never written.
     */
    fun isShowDate(context: Context): Boolean = getPreference(context, "isShowDate", true) as Boolean

    fun is24HourFormat(context: Context): Boolean = getPreference(context, "is24HourFormat", true) as Boolean
}
