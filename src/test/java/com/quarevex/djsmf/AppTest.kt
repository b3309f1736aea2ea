/*
 * Clears the alarm, timer and work-time stores, their change callbacks, the refresh registrations
 * and the application, EventBus and AppDatabase singletons after every test. AlarmTest also calls
 * clearProcessState in the middle of a test to simulate a new process, so it must leave these
 * statics as a fresh start would.
 */
package com.quarevex.djsmf

import com.clock.app.helper.AlarmDataStore
import com.clock.app.helper.TimerDataStore
import com.clock.app.helper.WorkTimeStore
import lib.app.base.util.ScreenRefreshRegistry
import module.vendor.app.util.RefreshBus
import org.greenrobot.eventbus.EventBus
import com.quarevex.djsmf.database.AppDatabase
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Base of the app's Robolectric tests. Robolectric keeps static state from one test to the next,
 * while each test gets a new MyApplication: this clears what a new process would not have.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun clearProcessState() {
        // Private static singletons are nulled by reflection; with defaultInstance null,
        // EventBus.getDefault() builds a new bus with no subscribers left from earlier tests.
        MyApplication::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        TimerDataStore.timerList = mutableListOf()
        TimerDataStore.onChanged = null
        WorkTimeStore.workTimeData = null
        WorkTimeStore.onChanged = null
        AlarmDataStore.alarmList = mutableListOf()
        AlarmDataStore.alarmItems = LinkedHashMap()
        AlarmDataStore.changeListeners.clear()
        AlarmDataStore.nextAlarm = null
        AlarmDataStore.serviceStarted = false
        // Robolectric drops the main looper's queue, and with it the registry's tick.
        listOf("home1", "screen1", "world1", "workTime").forEach { ScreenRefreshRegistry.unregister(it) }
        RefreshBus.refreshCallback = null
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // The open database is closed before its reference is dropped.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
            .run { (get(null) as AppDatabase?)?.close(); set(null, null) }
    }
}
