/*
 * Receives a broadcast and, when one arrives, only writes a debug log entry tagged
 * ExitAppReceiver, taking no other action on the intent.
 */
package com.evravan.mfctyy.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log

class ExitAppReceiver : BroadcastReceiver() {

    private val handler = Handler(Looper.getMainLooper())

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("ExitAppReceiver", "收到退出广播")
    }
}
