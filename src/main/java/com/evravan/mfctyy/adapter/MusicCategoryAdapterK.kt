/*
 * Renders music categories as cards, each with an icon, a name, up to three song rows and a "more"
 * button, and tracks which song id is playing. Tapping a song row sets currentPlayingMusicId, then
 * hands the whole category to onItemClickAction. That setter refreshes the cards holding the old
 * and new ids before it stores the value. Tapping "more" hands the category to onShowMoreAction
 * instead.
 */
package com.evravan.mfctyy.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evravan.mfctyy.R
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder
import com.evravan.mfctyy.bean.MusicCategory
import com.evravan.mfctyy.utils.UIUtils

class MusicCategoryAdapterK(val musicCategoryItem: List<MusicCategory.MusicCategoryItem>) : BaseQuickAdapter<MusicCategory.MusicCategoryItem, BaseViewHolder>(R.layout.item_category, musicCategoryItem) {
    var onItemClickAction: ((MusicCategory.MusicCategoryItem) -> Unit)? = null
    var onShowMoreAction: ((MusicCategory.MusicCategoryItem) -> Unit)? = null
    override fun convert(helper: BaseViewHolder, item: MusicCategory.MusicCategoryItem) {
        helper.getView<ImageView>(R.id.ic_image).setImageResource(item.iconResId)
        helper.getView<TextView>(R.id.tv_name).text = item.categoryName
        val llSoureLayout = helper.getView<LinearLayout>(R.id.ll_container)
        // Caps the rows at MAX_SIZE, so a category with 5 songs shows 3 rows and one with 2 songs
        // shows 2.
        val size = if (item.musicBeans.size > MAX_SIZE) MAX_SIZE else item.musicBeans.size
        // Rows are rebuilt on every bind, so clearing the container first keeps a recycled card
        // from piling up the song rows of an earlier bind.
        llSoureLayout.removeAllViews()
        for (index in 0 until size) {
            val item_layout = LayoutInflater.from(mContext).inflate(R.layout.item_music, llSoureLayout, false)
            val tv_music_name = item_layout.findViewById<TextView>(R.id.tv_music_name)
            val tv_music_id = item_layout.findViewById<TextView>(R.id.tv_music_id)
            tv_music_name.text = item.musicBeans[index].muTitle
            tv_music_id.text = item.musicBeans[index].id
            // The cast holds because the row was inflated with the LinearLayout as parent, which
            // gives it LinearLayout params even though it is not attached.
            val layoutParams = item_layout.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = UIUtils.dip2px(mContext, 4f)
            item_layout.layoutParams = layoutParams
            // The listener captures this bind's category and index, so a tap always reports the
            // song shown in this row.
            item_layout.setOnClickListener {
                currentPlayingMusicId = item.musicBeans[index].id
                onItemClickAction?.invoke(item)
            }
            llSoureLayout.addView(item_layout, layoutParams)
        }
        helper.getView<View>(R.id.more).setOnClickListener {
            onShowMoreAction?.invoke(item)
        }
    }

    /**
     * 当前播放的音乐id
     */
    var currentPlayingMusicId: String = ""
        set(value) {
            // 刷新包含新旧播放音乐的分类项
            musicCategoryItem.forEachIndexed { index, musicCategoryItem ->
                musicCategoryItem.musicBeans.forEach { musicBean ->
                    if (musicBean.id == value) {
                        notifyItemChanged(index)
                    }
                    // The getter still returns the previous id here, because field is assigned
                    // only after the loop. A card containing both the old and the new id is
                    // therefore notified twice.
                    if (musicBean.id == currentPlayingMusicId) {
                        notifyItemChanged(index)
                    }
                }
            }
            field = value
        }

    private val MAX_SIZE = 3 // 一次最多有几行歌曲
}
