/*
 * Pairs a step label with a time string; its item type is always 0.
 */
package com.quarevex.djsmf.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class StopwatchBean(var step: String,var time:String):MultiItemEntity{
    override val itemType: Int
        get() = 0
}
