/*
 * Lists songs with an optional favourite button and a play/pause icon, and treats a row tap as a
 * play, pause or play-new toggle. Each bind reads the saved play state and current song from
 * SharePreferenceUtils, so the icon follows stored state rather than currentPlayingPosition. A row
 * tap sets the position and calls Utils.pause, Utils.play or Utils.playNew, then redraws all rows
 * and calls onItemClickAction. A tap on the favourite icon only calls onItemClickCollectAction.
 * Both callbacks receive the tapped song and the adapter's data.
 */
package com.evravan.mfctyy.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evravan.mfctyy.R
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.utils.ImageUtils
import com.evravan.mfctyy.utils.SharePreferenceUtils
import com.evravan.mfctyy.utils.Utils

class MusicListAdapterNewK(val context: Context, val musicList: List<MusicBean>, val isShowCollect: Boolean) : BaseQuickAdapter<MusicBean, BaseViewHolder>(R.layout.item_music_list, musicList) {
    var page = 1
    var onItemClickAction: ((MusicBean, List<MusicBean>) -> Unit)? = null
    var onItemClickCollectAction: ((MusicBean, List<MusicBean>) -> Unit)? = null
    override fun convert(helper: BaseViewHolder, item: MusicBean) {
        if (isShowCollect) {
            helper.getView<ImageView>(R.id.img_collect).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.img_collect).visibility = View.GONE
        }
        helper.getView<TextView>(R.id.tv_music_name).text = item.muTitle
        helper.getView<TextView>(R.id.tv_music_content).text = item.signer
        // This adapter never changes isLike itself, so the favourite icon changes only when the
        // song's isLike changes elsewhere and the row is bound again.
        helper.getView<ImageView>(R.id.img_collect).isSelected = item.isLike
        val playState = SharePreferenceUtils.getPlayState(context)
        val currentMusic = SharePreferenceUtils.getCurrentMusic(context)
        // Only the row whose id equals the saved song's id can show ic_pause, and only while the
        // saved state says playing. Every other row gets ic_play, which also resets an icon left
        // over on a recycled view.
        if (currentMusic != null && currentMusic.id == item.id) {//还是这一首
            if (playState) {
                helper.getView<ImageView>(R.id.img_status).setImageResource(R.drawable.ic_pause)
            } else {
                helper.getView<ImageView>(R.id.img_status).setImageResource(R.drawable.ic_play)
            }
        } else {
            helper.getView<ImageView>(R.id.img_status).setImageResource(R.drawable.ic_play)
        }
        ImageUtils.loadRoundVideo(mContext, 11, item.muImg, helper.getView<ImageView>(R.id.local_image))
        helper.getView<ImageView>(R.id.img_collect).setOnClickListener {
            onItemClickCollectAction?.invoke(item, data)
        }
        helper.getView<View>(R.id.cl_root).setOnClickListener {
            currentPlayingPosition = musicList.indexOf(item)
            // Read again at tap time: the row may not have been re-bound since the track changed.
            val playState = SharePreferenceUtils.getPlayState(context)
            val currentMusic = SharePreferenceUtils.getCurrentMusic(context)
            // Example: if the saved song is this row and is playing, the tap pauses it; if it is
            // the same song but paused, it plays; a different saved song starts this one through
            // playNew with the whole list. With no saved id none of these runs, but the rows still
            // redraw and the callback still fires.
            if (currentMusic.id != null && currentMusic.id.isNotEmpty()) {
                if (currentMusic.id == item.id && playState) {//此首音乐，正在播放
                    Utils.pause(context)
                } else if ((currentMusic.id == item.id) && !playState) {//此首音乐，暂停中
                    Utils.play(context)
                } else {//音乐发生变化,播放新的
                    Utils.playNew(context, item, musicList)
                }
            }
            // Redraw every row: the setter skips equal values, and the track that played before
            // may be on a row this adapter never marked, which would keep its pause icon.
            notifyDataSetChanged()
            onItemClickAction?.invoke(item, data)
        }
    }

    /**
     * 当前播放的音乐位置
     */
    var currentPlayingPosition: Int = -1
        set(value) {
            // Equal values return early; otherwise the old row and the new row are each redrawn
            // when they are not -1.
            if (field == value) return
            val oldPosition = field
            field = value
            if (oldPosition != -1) notifyItemChanged(oldPosition)
            if (value != -1) notifyItemChanged(value)
        }
}
