/*
 * Stopwatch-style counter whose elapsed time is computed from uptimeMillis on demand, so a late
 * tick never loses time; the ticks only drive the display. counted holds the time of finished runs
 * and startedAt the start of the current run.
 */
package lib.app.base.util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Counts the time it runs: start() and stop() resume and pause the count, reset() sets it back to
 * zero. While running it calls onTick on the main thread every [period] ms with the counted time
 * in ms and the number of ticks since it was created.
 */
class TickerTimer(private val period: Long = 10) {
    var onTick: ((Long, Int) -> Unit)? = null

    private val handler = Handler(Looper.getMainLooper())
    var running = false
        private set
    private var counted = 0L
    private var startedAt = 0L
    private var ticks = 0
    private val tick = object : Runnable {
        override fun run() {
            // time is read before ++ticks, so the first tick passes 1.
            onTick?.invoke(time, ++ticks)
            handler.postDelayed(this, period)
        }
    }

    /** The counted time in ms. */
    val time: Long
        get() = if (running) counted + SystemClock.uptimeMillis() - startedAt else counted

    fun start() {
        if (running) return
        startedAt = SystemClock.uptimeMillis()
        running = true
        handler.postDelayed(tick, period)
    }

    fun stop() {
        if (!running) return
        // The current run is folded into counted before running turns false, because time reads
        // running. For example, with 1500 ms counted, a stop and a start, time is 1700 ms 200 ms
        // later.
        counted = time
        running = false
        handler.removeCallbacks(tick)
    }

    fun reset() {
        // If the timer is running, the count restarts from zero and keeps going; the tick number
        // is not reset.
        counted = 0
        startedAt = SystemClock.uptimeMillis()
    }
}
