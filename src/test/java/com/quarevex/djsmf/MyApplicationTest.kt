package com.quarevex.djsmf

import android.content.Context
import androidx.room.Room
import com.clock.app.helper.TimerDataStore
import com.quarevex.djsmf.ui.calcul6.dao.ThingsDataBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class MyApplicationTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val prefs get() = app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)

    // A second start of the process, with what the first one stored.
    private fun restart() {
        clearProcessState()
        app.onCreate()
    }

    private fun storedThings(): List<String?> {
        val dao = Room.databaseBuilder(app, ThingsDataBase::class.java, "thingsData").allowMainThreadQueries().build().recordDao()
        var things = dao.getAll()
        repeat(50) {
            if (things.size >= 2) return things.map { it.things }
            Thread.sleep(50)
            things = dao.getAll()
        }
        return things.map { it.things }
    }

    @Test
    fun firstStartSeedsTimersAndCountdownDays() {
        assertEquals(listOf("刷牙" to 120000L, "泡面" to 180000L, "水煮蛋" to 600000L, "专注（番茄）" to 1500000L),
            TimerDataStore.timerList.map { it.name to it.time })
        assertEquals(4, Regex("\"name\"").findAll(prefs.getString("dataListTimerHelper", "")!!).count())
        assertEquals(listOf("新年", "新中国成立").sorted(), storedThings().sortedBy { it })
        assertEquals(false, prefs.getBoolean("isFirstRun", true))

        restart()
        Thread.sleep(300)
        assertEquals(listOf("新年", "新中国成立").sorted(), storedThings().sortedBy { it })
    }

    @Test
    fun savedTimersAreLoadedInsteadOfTheDefaults() {
        prefs.edit().putString("dataListTimerHelper", "[{\"name\":\"跑步\",\"time\":60000,\"id\":\"a\"}]").commit()
        restart()
        assertEquals(listOf("跑步" to 60000L), TimerDataStore.timerList.map { it.name to it.time })
    }
}
