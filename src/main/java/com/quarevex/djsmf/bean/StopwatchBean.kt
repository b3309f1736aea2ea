package com.quarevex.djsmf.bean

import m.i.a.a.a.n.a_2

/**
 * Both step and time are held as preformatted strings, not numbers.
 */
data class StopwatchBean(var step: String,var time:String):a_2{
    override fun getItemType(): Int {
        return 0
    }
}
