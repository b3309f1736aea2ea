/*
 * Holds one alarm's settings as a Serializable adapter entity: hour, minute and second, sound,
 * delay, repeat days, flags and two timestamps, plus a random UUID id by default; setNew
 * overwrites them in place.
 */
package com.quarevex.djsmf.bean

import java.io.Serializable
import java.util.UUID

import com.chad.library.adapter.base.entity.MultiItemEntity

class AlarmItem(var timeH: Int = 0,
                var timeM: Int = 0,
                var timeS: Int = 0,
                var sound: String? = "",
                var delayTime: Long = 0,
                var repeatDate: MutableList<Int>? = null,
                var isWork: Boolean? = null,
                var isOpen: Boolean = false,
                var type: Int = 0,
                var addTime: Long = System.currentTimeMillis(),
                var expiredTime: Long = System.currentTimeMillis(),
                var id: String = UUID.randomUUID().toString(),
                ) :
    MultiItemEntity, Serializable {
    /**
     * Not a constructor parameter, so it starts at 0 and setNew leaves it as it is.
     */
    var nextTime: Long = 0

    /**
     * Always 0, for every instance.
     */
    override val itemType: Int
        get() = 0

    // Copies every setting except id and nextTime from the given item
    fun setNew(item: AlarmItem) {
        timeH = item.timeH
        timeM = item.timeM
        timeS = item.timeS
        // Shares the other item's list reference rather than copying its elements, so later edits
        // to that list show in both items.
        repeatDate = item.repeatDate
        isWork = item.isWork
        delayTime = item.delayTime
        sound = item.sound
        isOpen = item.isOpen
        type = item.type
        addTime = item.addTime
        expiredTime = item.expiredTime
    }
}
