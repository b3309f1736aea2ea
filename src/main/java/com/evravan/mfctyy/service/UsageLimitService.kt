/*
 * Counts down a usage limit in an unbound service. onStartCommand passes a positive max_minutes
 * extra to startCountDown, which records the start time and limit. A runnable on the main looper
 * then sends an explicit broadcast to ExitAppReceiver once that time has passed.
 */
package com.evravan.mfctyy.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper

class UsageLimitService : Service() {

    private val handler = Handler(Looper.getMainLooper())
    private var usageStartTime: Long = 0L
    private var maxUseTimeMillis: Long = 0L
    private var isTimerRunning = false

    // Checks every 5 seconds whether the allowed usage time has run out
    private val runnable = object : Runnable {
        override fun run() {
            // Once the limit is reached, the runnable broadcasts and does not repost itself, so
            // polling stops.
            if (System.currentTimeMillis() - usageStartTime >= maxUseTimeMillis) {
                val intent = Intent(applicationContext, ExitAppReceiver::class.java)
                sendBroadcast(intent) // 通知 ExitAppReceiver 使用时间已到

            } else {
                handler.postDelayed(this, 5000L)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getLongExtra("max_minutes", 0L)?.takeIf { it > 0L }?.let {
            startCountDown(it)
        }
        return START_STICKY
    }

    fun startCountDown(minutes: Long) {
        // Later starts are ignored while the timer runs, so a new max_minutes value leaves the
        // limit unchanged.
        if (isTimerRunning) return

        usageStartTime = System.currentTimeMillis()
        // For example, 30 minutes gives 1,800,000 ms.
        maxUseTimeMillis = minutes * 60 * 1000
        isTimerRunning = true

        handler.post(runnable)
    }

    override fun onDestroy() {
        handler.removeCallbacks(runnable)
        isTimerRunning = false
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
