/*
 * Process-wide alarm state. alarmList is the saved form, and loadAlarmItems builds the id-keyed
 * working set alarmItems from it. save copies the working set back, writes it as JSON and notifies
 * the listeners. findNextAlarm scans the enabled alarms and stamps each with how long until it
 * rings.
 */
package com.clock.app.helper

import com.google.gson.Gson
import com.quarevex.djsmf.MyApplication
import com.quarevex.djsmf.bean.AlarmItem
import util.ClockSettings
import java.util.Calendar

/**
 * The saved alarms, persisted as JSON under "dataListAlarmHelper", and what follows from them: the
 * next alarm to ring and the listeners told of every change.
 */
object AlarmDataStore {
    // Index 0 is Sunday, as Calendar.DAY_OF_WEEK - 1 and repeatDate count.
    val weekNames = listOf("日", "一", "二", "三", "四", "五", "六")

    var alarmList: MutableList<AlarmItem> = mutableListOf()

    // The working set by id, in the saved order.
    var alarmItems: LinkedHashMap<String, AlarmItem> = LinkedHashMap()

    val alarms: Collection<AlarmItem>
        get() = alarmItems.values

    var nextAlarm: AlarmItem? = null

    // The alarm the ringing service waits for, with its nextTime up to date.
    val currentAlarm: AlarmItem?
        get() = findNextAlarm()

    val changeListeners: MutableList<() -> Unit> = mutableListOf()

    var serviceStarted = false

    /**
     * A later item with the same id replaces an earlier one but keeps the first one's position.
     */
    fun loadAlarmItems(): LinkedHashMap<String, AlarmItem> {
        val items = LinkedHashMap<String, AlarmItem>()
        alarmList.forEach { items[it.id] = it }
        return items
    }

    // Stores the working set and tells every listener.
    fun save() {
        alarmList = alarmItems.values.toMutableList()
        ClockSettings.putPreference(MyApplication.getInstance(), "dataListAlarmHelper", Gson().toJson(alarmList))
        // Iterates a copy, so a listener may add or remove listeners during the call.
        changeListeners.toList().forEach { it.invoke() }
    }

    // The enabled alarm that rings soonest, with nextTime set to the milliseconds until it rings;
    // null when no alarm is on.
    fun findNextAlarm(now: Long = System.currentTimeMillis()): AlarmItem? {
        var next: AlarmItem? = null
        for (item in alarms) {
            if (!item.isOpen) continue
            val at = nextRingTime(item, now) ?: continue
            // Every enabled alarm that has a ring time gets nextTime updated, not only the one
            // returned.
            item.nextTime = at - now
            if (next == null || item.nextTime < next.nextTime) next = item
        }
        return next
    }

    // Once (type 0) rings at the next occurrence of its time; workdays (1) and chosen days (2) on
    // the next day whose index is in repeatDate.
    private fun nextRingTime(item: AlarmItem, now: Long): Long? {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, item.timeH)
            set(Calendar.MINUTE, item.timeM)
            set(Calendar.SECOND, item.timeS)
            set(Calendar.MILLISECOND, 0)
        }
        val days = if (item.type == 0) null else item.repeatDate
        // A repeating alarm with no days never rings.
        if (item.type != 0 && days.isNullOrEmpty()) return null
        // Offsets 0 to 7 cover today up to the same weekday next week. For example, a Monday 08:00
        // alarm asked at Monday 09:00 skips today and returns next Monday.
        for (offset in 0..7) {
            if (offset > 0) calendar.add(Calendar.DAY_OF_MONTH, 1)
            // Times not strictly after now are skipped, so an alarm set for exactly now moves to
            // its next occurrence.
            if (calendar.timeInMillis <= now) continue
            if (days == null || days.contains(calendar.get(Calendar.DAY_OF_WEEK) - 1)) {
                return calendar.timeInMillis
            }
        }
        return null
    }
}
