/*
 * List entry for a world-time city and its hour offset, with a fixed view type of 0.
 */
package com.quarevex.djsmf.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class WorldTimeItem(val city: String, val diffHour: Int) : MultiItemEntity {
    override val itemType: Int
        get() = 0
}
