package com.quarevex.djsmf.bean

import m.i.a.a.a.n.a_2

class WorldTimeItem(val city: String, val diffHour: Int) : a_2 {
    /**
     * Always returns 0, so every world-time item reports the same item type.
     */
    override val itemType: Int
        get() = 0
}
