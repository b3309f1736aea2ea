/*
 * Shows each RingCategory as its background image and reports taps on that image through
 * onCategoryClickAction.
 */
package com.evravan.mfctyy.adapter

import android.widget.ImageView
import com.evravan.mfctyy.R
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder
import com.evravan.mfctyy.bean.RingCategory

class RingCategoryAdapterK(
    musicList: MutableList<RingCategory>
) : BaseQuickAdapter<RingCategory, BaseViewHolder>(com.evravan.mfctyy.R.layout.item_ring_category, musicList) {

    /**
     * While null, taps on a category do nothing.
     */
    var onCategoryClickAction: ((RingCategory) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: RingCategory) {
        val imgCategory = helper.getView<ImageView>(R.id.img_category)
        imgCategory.setImageResource(item.bgResourceId)
        // Set on every bind, so a recycled view reports the item it now shows.
        imgCategory.setOnClickListener {
            onCategoryClickAction?.invoke(item)
        }
    }
}
