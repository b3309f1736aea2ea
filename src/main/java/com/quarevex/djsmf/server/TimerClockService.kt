/*
 * Foreground service that shows a full-screen alarm window over other apps and plays the alarm
 * sound. onCreate builds the window parameters and inflated layout, then registers a handler on
 * AlarmDataStore that reads the current alarm, prepares either the default alarm ringtone or a
 * raw-resource MediaPlayer, fills in the time, and posts a DelayRunnable after the alarm's
 * nextTime. showOverlay attaches the window and starts the sound, and hideOverlay stops the sound
 * and detaches it. onStartCommand promotes the service to the foreground with a low-priority
 * notification, and onDestroy unregisters the handler and tears everything down.
 */
package com.quarevex.djsmf.server

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.app.NotificationCompat
import app.alarm.core.listener.CloseClickListener
import app.alarm.core.listener.DelayRunnable
import app.alarm.core.listener.StopClickListener
import com.clock.app.helper.AlarmDataStore
import com.evravan.mfctyy.R
import util.ClockSettings
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils

class TimerClockService : Service() {

    private val channelId = "ForegroundServiceChannel"
    private val notificationId = 1001

    private lateinit var windowManager: WindowManager
    private var rootView: View? = null
    private var titleView: TextView? = null
    private var timeView: TextView? = null
    private var stopButton: View? = null
    /**
     * Copied from the current alarm each time the change handler runs; unlike the other fields it
     * is publicly readable and writable.
     */
    var delayTime: Long = 0
    private var ringtone: Ringtone? = null//铃声
    private var mediaPlayer: MediaPlayer? = null//铃声
    private var checkRunnable: Runnable? = null
    private var delayRunnable: Runnable? = null
    private var overlayView: View? = null
    /**
     * Holds the same lambda instance that was added to AlarmDataStore, because removal in
     * onDestroy matches by reference.
     */
    private lateinit var changeListener: () -> Unit


    companion object {
        // 显示闹钟悬浮窗并开始播放铃声
        @JvmStatic
        fun showOverlay(service: TimerClockService, params: WindowManager.LayoutParams) {
            // Detaching first keeps addView from being called on a view that is already attached,
            // which WindowManager rejects with an exception.
            service.hideOverlay()
            service.windowManager.addView(service.rootView!!, params)
            // The change handler clears both players before it sets one of them, so at most one of
            // these is non-null and only that one sounds.
            runCatching {
                val r = service.ringtone
                val p = service.mediaPlayer
                r?.play()
                p?.start()
            }
        }

    }

    /**
     * Stops whichever player is sounding, then removes the alarm window only if it is currently
     * attached.
     */
    fun hideOverlay() {
        runCatching {
            if (ringtone != null && ringtone!!.isPlaying) {
                ringtone?.stop()
            }
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                // A stopped MediaPlayer cannot start again until it is prepared, so prepare here
                // lets the next showOverlay replay the same sound.
                mediaPlayer?.stop()
                mediaPlayer?.prepare()
            }
        }
        // A parent of null means the view is not in the window, and removeView on a detached view
        // throws.
        if (rootView?.parent == null) return
        if (rootView != null) {
            windowManager.removeView(rootView)
        }
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun onCreate() {
        super.onCreate()
        // TYPE_APPLICATION_OVERLAY is required from Android O onward; older versions fall back to
        // TYPE_PHONE.
        var flag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            flag = WindowManager.LayoutParams.TYPE_PHONE
        }

        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            flag,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSPARENT
        )
        params.gravity = Gravity.CENTER

        val display = (baseContext.getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay
        val realDisplayMetrics = DisplayMetrics()
        display.getRealMetrics(realDisplayMetrics)
        // getRealMetrics includes the system bar areas. Adding 100dp makes the overlay taller
        // than the physical screen, and FLAG_LAYOUT_NO_LIMITS lets it extend past the edges.
        params.height = realDisplayMetrics.heightPixels + SizeUtils.dp2px(100f)
        // Must be assigned before the handler below runs, since showOverlay and hideOverlay use
        // this lateinit field.
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // A 1x1 transparent window, added only when the overlay setting is on; onDestroy removes
        // it only if it is attached.
        overlayView = View(this)
        val viewParam = WindowManager.LayoutParams(
            1,
            1,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSPARENT
        )
        if (ClockSettings.isOverlayEnabled(this)) windowManager.addView(overlayView, viewParam)
        // 初始化悬浮视图
        rootView = LayoutInflater.from(this).inflate(R.layout.layout_alarm, null)
        titleView = rootView?.findViewById(R.id.tv)
        timeView = rootView?.findViewById(R.id.tvTime)
        stopButton = rootView?.findViewById(R.id.btnStop)
        // Both click listeners get this service, and the stop button also gets the full-screen
        // params.
        stopButton?.setOnClickListener(StopClickListener(this,params))
        rootView?.findViewById<View?>(R.id.close)?.setOnClickListener(CloseClickListener(this))

        // This runs once now and again on every AlarmDataStore change, until onDestroy removes it.
        // It drops the old players (releasing the media player) and cancels pending runnables
        // first, so at most one alarm delay is ever scheduled.
        val handler =
            (alarmDelayStart@ {
                ringtone = null
                mediaPlayer?.release()
                mediaPlayer = null
                if (checkRunnable != null) ThreadUtils.getMainHandler().removeCallbacks(checkRunnable!!)
                if (delayRunnable != null) ThreadUtils.getMainHandler().removeCallbacks(delayRunnable!!)
                if (!ClockSettings.isOverlayEnabled(this@TimerClockService)) {
                    return@alarmDelayStart
                }
                val findAlarm = AlarmDataStore.currentAlarm ?: return@alarmDelayStart
                delayTime = findAlarm.delayTime
                titleView?.visibility = View.VISIBLE
                // An alarm with a delayTime of 0 has no stop button shown.
                stopButton?.visibility = if (findAlarm.delayTime == 0L) View.GONE else View.VISIBLE
                // With no sound name, the system default alarm ringtone is used; otherwise the
                // name is looked up as a raw resource in this package.
                if (findAlarm.sound.isNullOrEmpty()) {
                    ringtone = RingtoneManager.getRingtone(
                        baseContext,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                    )
                } else {
                    // Any exception from creating the player is swallowed, leaving mediaPlayer
                    // null so this alarm plays no sound.
                    runCatching {
                        mediaPlayer = MediaPlayer.create(
                            baseContext,
                            baseContext.resources.getIdentifier(
                                findAlarm.sound, "raw", packageName
                            )
                        )
                    }
                }
                val delay = findAlarm.nextTime
                timeView?.let {
                    // Zero-padded to two digits, so hour 7 and minute 5 display as 07:05.
                    val hh = String.format("%02d", findAlarm.timeH)
                    val mh = String.format("%02d", findAlarm.timeM)
                    it.text = "$hh:$mh"
                }
                val info = StringBuilder("已检测到需要提醒的闹钟:").append(timeView?.text)
                    .append(", 倒计时:").append(delay).append("毫秒").toString()

                // A nextTime of 0 schedules nothing; otherwise, for example, 60000 posts the
                // runnable one minute from now on the main thread.
                if (delay != 0L) {
                    delayRunnable = DelayRunnable(this, params)
                    ThreadUtils.getMainHandler().postDelayed(delayRunnable!!, delay)
                }
            })
        changeListener = handler
        AlarmDataStore.changeListeners.add(handler)
        // Runs once immediately so an alarm that already exists when the service starts is
        // scheduled without waiting for a change.
        handler.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering first stops a later AlarmDataStore change from scheduling new work on a
        // destroyed service.
        AlarmDataStore.changeListeners.remove(changeListener)
        if (delayRunnable != null) ThreadUtils.getMainHandler().removeCallbacks(delayRunnable!!)
        hideOverlay()
        // hideOverlay only stops and re-prepares the player, so it is released here.
        mediaPlayer?.release()
        runCatching {
            if (overlayView?.parent != null) {
                windowManager.removeView(overlayView)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "闹钟前台服务通知", NotificationManager.IMPORTANCE_LOW
            )
            val manager = getSystemService(NotificationManager::class.java)
            // Creating a channel with an id that already exists does not add a second channel, so
            // repeated start commands are harmless.
            manager?.createNotificationChannel(channel)
        }

        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle("闹钟后台服务运行中")
            .setContentText("App退出后仍在执行")
            .setSmallIcon(com.hhjz.adlib.R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()

        // A service started with startForegroundService must call startForeground soon after, or
        // the system stops the app.
        startForeground(notificationId, notification)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Returning null means clients cannot bind; the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
