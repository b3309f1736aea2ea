/*
 * Sets up each test in a fixed order: the server first, then the media lengths, then paused
 * frames. It gives subclasses two ways to run the main looper: a fixed 100 ms step, or polling
 * until a condition holds.
 */
package com.evravan.mfctyy

import android.os.Looper
import com.quarevex.djsmf.AppTest
import musicserver.MusicServer
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * Tests of the music screens and player: the stand-in music server answers, the shadowed
 * MediaPlayer knows every track it is given (a minute long), and frames (the player's endless
 * record animation) come only as the test runs the clock.
 */
abstract class MusicTest : AppTest() {
    protected val app get() = RuntimeEnvironment.getApplication()
    protected lateinit var serverUrl: String

    @Before
    fun startServerAndMedia() {
        // start returns the base url that the tests build track urls from.
        serverUrl = MusicServer.start()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowChoreographer.setPaused(true)
    }

    /** Runs the main looper (and the frames it draws) for a moment. */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs the main looper until the network and the player have done what the test waits for. */
    protected fun await(condition: () -> Boolean) {
        // Runs at most 300 rounds, each with 20 ms of looper time (6 s in all) and a 10 ms real
        // sleep (3 s in all), so background threads get wall-clock time to answer.
        repeat(300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        fail("timed out")
    }
}
