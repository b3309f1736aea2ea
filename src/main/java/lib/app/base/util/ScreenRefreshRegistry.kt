/*
 * One shared main-thread tick, once a second, drives every registered callback. The first
 * registration starts the tick, and it is removed when the map becomes empty.
 */
package lib.app.base.util

import android.os.Handler
import android.os.Looper

/**
 * Screens that show the time register a callback under a key; while any is registered, a
 * main-thread tick runs them all once a second.
 */
object ScreenRefreshRegistry {
    private val callbacks = LinkedHashMap<String, () -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            // The callbacks are copied first, so a callback may register or unregister during the
            // tick without breaking the iteration.
            callbacks.values.toList().forEach { it.invoke() }
            handler.postDelayed(this, 1000)
        }
    }

    fun register(key: String, callback: () -> Unit) {
        // The check runs before the add, so only the first key posts the tick. Registering an
        // existing key again just replaces its callback.
        if (callbacks.isEmpty()) handler.postDelayed(tick, 1000)
        callbacks[key] = callback
    }

    fun unregister(key: String) {
        callbacks.remove(key)
        if (callbacks.isEmpty()) handler.removeCallbacks(tick)
    }
}
