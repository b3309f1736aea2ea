/*
 * Writes the current time into the TextView using the given pattern, then reposts itself on the
 * handler after interval milliseconds, so one post starts a loop that runs until its callbacks are
 * removed.
 */
package com.quarevex.djsmf.ui.clicker1

import android.os.Handler
import android.widget.TextView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ClockTicker(
    private val textView: TextView,
    private val pattern: String,
    private val handler: Handler,
    private val interval: Int
) : Runnable {
    override fun run() {
        textView.text = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
        handler.postDelayed(this, interval.toLong())
    }
}
