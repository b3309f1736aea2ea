/*
 * Drives PlayerService through the app's Utils calls and control broadcasts, with tracks served by
 * the test server. It checks queue stepping in each loop mode, the skipping of a track that fails,
 * and the sleep and progress timers. Each helper sends one command, idles the main looper and
 * waits for the player state that command should reach, so every assertion reads a settled track.
 * current() reads the current track back from SharePreferenceUtils, not from the player.
 */
package com.evravan.mfctyy.service

import android.content.Intent
import com.evravan.mfctyy.MusicTest
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.utils.MusicPlayer
import com.evravan.mfctyy.utils.SharePreferenceUtils
import com.evravan.mfctyy.utils.Utils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

class PlayerServiceTest : MusicTest() {
    private lateinit var service: PlayerService

    @After
    fun resetRx() = RxJavaPlugins.reset()

    /**
     * Id 999 has no file on the server, so a bean with that id fails to load.
     */
    private fun track(id: String) = MusicBean().apply { this.id = id; muTitle = "t$id"; audioUrl = "${serverUrl}audio/$id.wav" }

    private fun current() = SharePreferenceUtils.getCurrentMusic(app).id

    private fun play(track: MusicBean, queue: List<MusicBean>) {
        Utils.playNew(app, track, queue)
        idle()
        await { service.musicPlayer.isPrepare && !service.musicPlayer.isStop }
    }

    private fun step(next: Boolean): String {
        if (next) Utils.next(app) else Utils.front(app)
        idle()
        await { service.musicPlayer.isPrepare }
        return current()
    }

    private fun loop(mode: Int) {
        // The mode is applied by broadcast and must read back from SharePreferenceUtils, so a mode
        // the service does not persist fails here.
        app.sendBroadcast(Intent("MUSIC_CONTROL_PLAY_LOOP_TYPE").putExtra("MUSIC_PARAMS_LOOP_TYPE", mode))
        idle()
        assertEquals(mode, SharePreferenceUtils.getLoopMode(app))
    }

    @Test
    fun nextAndPreviousFollowTheLoopModeAndNeverFailOnAShortQueue() {
        service = Robolectric.buildService(PlayerService::class.java).create().get()
        val queue = listOf(track("1"), track("2"), track("3"))
        play(queue[0], queue)
        // In mode 0 the queue wraps both ways: 1 to 2 to 3 back to 1, and previous from 1 gives 3.
        assertEquals(listOf("2", "3", "1", "3"), listOf(step(true), step(true), step(true), step(false)))
        loop(1)
        // Mode 1 keeps the current track, 3, in both directions; mode 2 only has to stay inside
        // the queue.
        assertEquals(listOf("3", "3"), listOf(step(true), step(false)))
        loop(2)
        repeat(4) { assertTrue(step(true) in listOf("1", "2", "3")) }

        // a one-track queue, and an empty one
        for (short in listOf(listOf(track("4")), emptyList())) {
            for (mode in 0..2) {
                loop(mode)
                play(track("4"), short)
                // In every mode next and previous keep track 4, even when the queue passed in is
                // empty.
                assertEquals(listOf("4", "4"), listOf(step(true), step(false)))
            }
        }
        Utils.pause(app)
        idle()
    }

    @Test
    fun aTrackThatFailsIsSkippedAndTheSleepTimerPauses() {
        service = Robolectric.buildService(PlayerService::class.java).create().get()
        val queue = listOf(track("1"), track("999"), track("3"))
        play(queue[0], queue)
        Utils.next(app)
        idle()
        // Next from track 1 reaches 999, which fails; the service moves on to 3 and broadcasts the
        // error.
        await { current() == "3" && service.musicPlayer.isPrepare && !service.musicPlayer.isStop }
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "MUSIC_AUTO_PLAY_ERROR" })

        app.sendBroadcast(Intent("MUSIC_CONTROL_SET_AUTO_CLOSE").putExtra("MUSIC_PARAMS_AUTO_CLOSE", 1000L))
        await { service.musicPlayer.isStop }
        assertFalse(SharePreferenceUtils.getPlayState(app))
    }

    @Test
    fun aNewPlayOrSleepTimerReplacesTheRunningTimer() {
        service = Robolectric.buildService(PlayerService::class.java).create().get()
        play(track("1"), listOf(track("1")))
        // The timers tick on a test clock.
        val clock = TestScheduler()
        // The test clock is installed only after playback started, so only timers created from
        // here on tick on it; io work runs inline on the trampoline.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        var reports = 0
        val listener = service.musicPlayer.onPlayListener
        // Delegates every callback to the service's own listener and counts only the playing()
        // reports.
        service.musicPlayer.onPlayListener = object : MusicPlayer.OnPlayListener by listener {
            override fun playing(position: Int, duration: Int) { reports++ }
        }
        Utils.play(app)
        app.sendBroadcast(Intent("MUSIC_CONTROL_PLAY_SEEK_TO_PROGRESS").putExtra("MUSIC_PARAMS_SET_PROGRESS", 1000))
        idle()
        // Reports from before the clock moved are discarded, so the 500 ms advance must yield
        // exactly one.
        reports = 0
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        idle()
        assertEquals(1, reports)

        // A minute, then two: nothing stops after the first minute.
        for (time in listOf(60_000L, 120_000L)) app.sendBroadcast(Intent("MUSIC_CONTROL_SET_AUTO_CLOSE").putExtra("MUSIC_PARAMS_AUTO_CLOSE", time))
        idle()
        // At 119 s a one-minute timer would long have fired; the player still running shows the
        // two-minute timer replaced it.
        clock.advanceTimeBy(119, TimeUnit.SECONDS)
        idle()
        assertFalse(service.musicPlayer.isStop)
    }
}
