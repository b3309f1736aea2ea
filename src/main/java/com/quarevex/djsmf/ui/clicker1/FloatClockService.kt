/*
 * Started service that shows the clock as an overlay window over other apps. onCreate inflates the
 * overlay, styles it from the same FloatBg, TimeFormat and date preferences the activity edits,
 * adds it to the WindowManager and starts a ClockTicker loop on the main-thread handler. A touch
 * listener on the overlay shares params with that window. Drags move the window, and a tap opens
 * HomeSplashActivity. onDestroy stops the ticker before it removes the view.
 */
package com.quarevex.djsmf.ui.clicker1

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.kwad.sdk.R
import com.quarevex.djsmf.ui.HomeSplashActivity

import util.ClockSettings

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs

import app.core.main.ui.clock.CloseClickListener

class FloatClockService : Service() {
    lateinit var windowManager: WindowManager
    /**
     * Starts as null and is set in onCreate. onDestroy checks for null before removing it.
     */
    var floatView: View? = null
    lateinit var params: WindowManager.LayoutParams
    // Main looper, because ClockTicker writes to a TextView; onDestroy removes the ticker from it.
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate() {
        super.onCreate()

        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager

        val inflater = LayoutInflater.from(this)
        // Inflated without a parent, because its layout parameters come from the WindowManager
        // params set below.
        floatView = inflater.inflate(R.layout.layout_float_clock, null)
        val bgView = floatView!!.findViewById<ImageView>(R.id.float_bg)
        val closeView = floatView!!.findViewById<ImageView>(R.id.float_close)
        val timeView = floatView!!.findViewById<TextView>(R.id.float_time)
        val dateView = floatView!!.findViewById<TextView>(R.id.float_date)

        closeView.setOnClickListener(CloseClickListener(this))
        val date = Date()
        // The date is formatted once, in Chinese, when the service is created. The ticker only
        // updates timeView, so the date is not refreshed while the service runs.
        val dateFormat = "MM月dd日 EEEE"
        val systemDate: String = SimpleDateFormat(dateFormat, Locale.CHINA).format(date)
        dateView.text = systemDate
        val bgType = getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).getInt("FloatBg", 0)
        if (bgType == 2 || bgType == 5 || bgType ==6){
            timeView.setTextColor(ContextCompat.getColor(this,R.color.black))
            dateView.setTextColor(ContextCompat.getColor(this,R.color.black))
        }else{
            timeView.setTextColor(ContextCompat.getColor(this,R.color.white))
            dateView.setTextColor(ContextCompat.getColor(this,R.color.white))
        }
        when (bgType) {
            0 -> {
                bgView.setImageResource(R.drawable.float_bg_0)
            }
            1 -> {
                bgView.setImageResource(R.drawable.float_bg_1)
            }
            2 -> {
                bgView.setImageResource(R.drawable.float_bg_2)
            }
            3 -> {
                bgView.setImageResource(R.drawable.float_bg_3)
            }
            4 -> {
                bgView.setImageResource(R.drawable.float_bg_4)
            }
            5 -> {
                bgView.setImageResource(R.drawable.float_bg_5)
            }

             else -> {
            bgView.setImageResource(R.drawable.float_bg_6)
             }
        }

        val showDate = ClockSettings.isShowDate(this)
        dateView.visibility = if (showDate) View.VISIBLE else View.GONE


        // 设置浮窗位置
        params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        // With TOP|START, x and y are offsets from the top-left corner. The drag handler reads and
        // changes these same fields.
        params.gravity = Gravity.TOP or Gravity.START
        params.x = 200
        params.y = 400

        windowManager.addView(floatView, params)
        val timeMode = getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).getInt("TimeFormat", 2)
        val is24Hour = ClockSettings.is24HourFormat(this)
        val base = if (is24Hour) "HH:mm" else "hh:mm"
        // For example, 24-hour time in mode 1 gives "HH:mm:ss". In the else case, S is
        // SimpleDateFormat's milliseconds field.
        val pattern = when (timeMode) {
            0 -> base
            1 -> "$base:ss"
            else -> "$base:ss.S"
        }
        // The refresh delay in milliseconds gets shorter as the shown units get finer. In mode 0 a
        // minute change can appear up to 30 s late. In mode 1 a second change appears within 500
        // ms.
        val delay = when (timeMode) {
            0 -> 30000
            1 -> 500
            else -> 90
        }
        val runnable = ClockTicker(timeView, pattern, handler, delay)
        // The first tick runs as soon as possible, and after that ClockTicker reposts itself.
        handler.post(runnable)
        // 设置触摸监听器实现拖动功能
        floatView!!.setOnTouchListener(object : View.OnTouchListener {
            // These hold the window position and raw screen point at ACTION_DOWN. Each move is
            // measured from them.
            private var origX = 0
            private var origY = 0
            private var downX = 0
            private var downY = 0
            // stays true until the drag exceeds the touch threshold
            private var isClick = true

            // It returns true for every event, so the gesture is consumed and ACTION_MOVE and
            // ACTION_UP keep arriving.
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX.toInt()
                        downY = event.rawY.toInt()
                        origX = params.x
                        origY = params.y
                        isClick = true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.rawX.toInt() - downX
                        val dy = event.rawY.toInt() - downY
                        // A move of more than 10 px on either axis turns the gesture into a drag.
                        // For example, dx=4, dy=6 still counts as a tap.
                        if (abs(dx) > 10 || abs(dy) > 10) isClick = false
                        // The position is set as origin plus total offset rather than being added
                        // to on each move, so rounding from the int casts does not build up.
                        params.x = origX + dx
                        params.y = origY + dy
                        windowManager.updateViewLayout(floatView, params)
                    }
                    MotionEvent.ACTION_UP -> {
                        // A tap opens the app. FLAG_ACTIVITY_NEW_TASK is needed because a Service
                        // has no task of its own to start an activity in.
                        if (isClick) {
                            val intent = Intent(this@FloatClockService, HomeSplashActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                        }
                    }
                }
                return true
            }
        })
    }

    /**
     * Returns no binder, so the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing every callback and message with a null token ends the ClockTicker loop, so it
        // no longer writes to a view that is about to be removed.
        handler.removeCallbacksAndMessages(null)
        if (floatView != null) {
            windowManager.removeView(floatView)
        }
    }

}
