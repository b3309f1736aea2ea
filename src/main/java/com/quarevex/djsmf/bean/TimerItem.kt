package com.quarevex.djsmf.bean

import java.io.Serializable
import java.util.UUID

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * id is read-only and random per instance, so setNew keeps each item's own id.
 */
class TimerItem(var name: String = "计时中",
                var time: Long = 0,
                val id: String = UUID.randomUUID().toString()
                ) :
    MultiItemEntity, Serializable {

    override val itemType: Int
        get() = 0

    // Copies name and time from the given item, keeping this id
    fun setNew(item: TimerItem) {
        name = item.name
        time = item.time
    }
}
