/*
 * Interleaves ad cells with data rows without putting ads into data. cells() rebuilds a position
 * map from data, and every count, type and bind call reads through it. Positions past the cells
 * are shifted so the superclass still finds its footer and load-more views. Ad holders are bare
 * FrameLayouts handed to the ad binder.
 */
package com.dalnomex.tools.utils

import android.view.ViewGroup
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A multi-item list that puts an ad cell after every [adInterval] rows (after the first
 * [adStart] rows, [maxAdCount] at most). The ad binder fills an ad cell's container; [convert]
 * fills a row with its item and the item's index in the data. [layoutResId] is the layout of
 * item type 0; other types are added with addItemType.
 */
open class AdMultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder>(
    layoutResId: Int,
    private val adStart: Int = 0,
    private val adInterval: Int,
    private val adFl: (FrameLayout) -> Unit,
    private val convert: (AdMultiItemQuickAdapter<T, VH>, VH, T, Int) -> Unit,
    private val maxAdCount: Int = Int.MAX_VALUE
) : BaseMultiItemQuickAdapter<T, VH>() {

    /**
     * Shorthand with adStart 0 and no cap on ads.
     */
    constructor(
        layoutResId: Int,
        adInterval: Int,
        bindAd: (FrameLayout) -> Unit,
        convert: (AdMultiItemQuickAdapter<T, VH>, VH, T, Int) -> Unit
    ) : this(layoutResId, 0, adInterval, bindAd, convert)

    init {
        addItemType(0, layoutResId)
    }

    // For each cell of the list, the index of its item, or AD for an ad cell.
    private fun cells(): List<Int> {
        val cells = ArrayList<Int>()
        var ads = 0
        data.indices.forEach { index ->
            cells.add(index)
            val shown = index + 1 - adStart
            // Example with adStart 2 and adInterval 3 over 8 items: shown reaches 3 at index 4 and
            // 6 at index 7, so the cells are 0,1,2,3,4,AD,5,6,7,AD. An adInterval of 0 or less
            // gives no ads, and the first test keeps the modulo from dividing by zero.
            if (adInterval > 0 && shown > 0 && shown % adInterval == 0 && ads < maxAdCount) {
                cells.add(AD)
                ads++
            }
        }
        return cells
    }

    /**
     * The map is rebuilt on every call, so counts and types follow data changes without extra
     * bookkeeping, at linear cost per call.
     */
    override fun getDefItemCount(): Int = cells().size

    override fun getDefItemViewType(position: Int): Int {
        val index = cells()[position]
        return if (index == AD) AD_VIEW_TYPE else super.getDefItemViewType(index)
    }

    // BaseQuickAdapter places what follows the rows by data.size: here the cells come first.
    override fun getItemViewType(position: Int): Int {
        // Example: one header, 3 items and 1 ad give 4 cells. Position 5 is index 4, past the
        // cells, and maps to 5 - 4 + 3 = 4, the superclass's footer slot.
        val index = position - headerLayoutCount
        val cells = getDefItemCount()
        return when {
            // Headers and the empty view keep the superclass's layout unchanged.
            hasEmptyView() || index < 0 -> super.getItemViewType(position)
            index < cells -> getDefItemViewType(index)
            else -> super.getItemViewType(position - cells + data.size)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType != AD_VIEW_TYPE) return super.onCreateDefViewHolder(parent, viewType)
        val container = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return createBaseViewHolder(container)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        when {
            holder.itemViewType == AD_VIEW_TYPE -> adFl(holder.itemView as FrameLayout)
            isFixedViewType(holder.itemViewType) -> super.onBindViewHolder(holder, position)
            else -> {
                // convert gets the data index, not the adapter position, so binders can index data
                // directly.
                val index = cells()[position - headerLayoutCount]
                convert(this, holder, data[index], index)
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // Payloads are dropped, so every partial update rebinds the whole cell.
        onBindViewHolder(holder, position)
    }

    /**
     * Unused: onBindViewHolder sends rows to the convert lambda instead.
     */
    override fun convert(holder: VH, item: T) {
    }

    companion object {
        /**
         * Negative, so it never equals a data index.
         */
        private const val AD = -1
        const val AD_VIEW_TYPE = 0x10AD
    }
}
