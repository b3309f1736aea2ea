/*
 * Binds each MusicCollect, a named group of tracks, to a row with its name, track count, a type
 * icon, a collected flag and a play or pause status icon. The status icon is selected when the
 * row's index equals currentPlayingPosition, whose setter refreshes the rows it leaves and enters.
 * The icon image follows stored play state when any track in the group is the stored current
 * track. Taps on the status icon go to onItemClickPlayAction and re-bind the row, and taps on the
 * collect icon go to onItemClickAction.
 */
package com.evravan.mfctyy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.evravan.mfctyy.R
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder
import com.evravan.mfctyy.bean.MusicCollect
import com.evravan.mfctyy.utils.SharePreferenceUtils

/**
 * 收藏的音乐列表
 */
class MusicListCollectAdapterK(
    val context: Context,
    val musicList: MutableList<MusicCollect>
) : BaseQuickAdapter<MusicCollect, BaseViewHolder>(R.layout.item_music_collect, musicList) {
    var page = 1
    var onItemClickAction: ((MusicCollect, List<MusicCollect>) -> Unit)? = null
    var onItemClickPlayAction: ((MusicCollect, List<MusicCollect>) -> Unit)? = null
    var currentPlayingPosition = -1  // -1表示无播放项
        set(value) {
            if (field == value) return
            val oldPosition = field
            field = value
            // 通知相关项刷新
            if (oldPosition != -1) {
                notifyItemChanged(oldPosition)
            }
            if (field != -1) {
                notifyItemChanged(field)
            }
        }

    //   抑制警告
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MusicCollect) {
        helper.getView<TextView>(R.id.tv_music_name).text = item.name
        // Example: a group of 3 tracks shows "3首".
        helper.getView<TextView>(R.id.tv_music_content).text = item.musicList.size.toString() + "首"
        helper.getView<ImageView>(R.id.img_status).isSelected =
            currentPlayingPosition == musicList.indexOf(item)
        helper.getView<ImageView>(R.id.img_collect).isSelected = item.isCollected
        val playState = SharePreferenceUtils.getPlayState(context)
        val currentMusic = SharePreferenceUtils.getCurrentMusic(context)
        // The icon changes only when one of this collection's tracks is the stored current track.
        // With no match, the layout's own image (play, or pause while selected) is put back.
        helper.getView<ImageView>(R.id.img_status).setImageResource(R.drawable.sel_player_play)
        // Every track is checked; any match sets the icon from playState, so one matching track is
        // enough.
        item.musicList.forEach {
            if (currentMusic != null && currentMusic.id == it.id) {
                if (playState) {
                    helper.getView<ImageView>(R.id.img_status).setImageResource(R.drawable.ic_pause)
                } else {
                    helper.getView<ImageView>(R.id.img_status).setImageResource(R.drawable.ic_play)
                }
            }
        }

        // item.type is used as a 1-based index: type 1 gives ic_songs_icon1, and a type outside 1
        // to 5 throws.
        helper.getView<ImageView>(R.id.local_image)
            .setImageResource(imageList[item.type - 1])
        helper.getView<ImageView>(R.id.img_status).setOnClickListener {
            onItemClickPlayAction?.invoke(item, data)
            // Re-binding after the callback makes the row read stored play state again and redraw
            // its icon.
            notifyItemChanged(musicList.indexOf(item))
        }
        helper.getView<ImageView>(R.id.img_collect).setOnClickListener {
            onItemClickAction?.invoke(item, data)
        }
    }

    /**
     * Built with the adapter, so it exists before any row is bound even though it is declared
     * below convert.
     */
    var imageList = listOf(
        R.drawable.ic_songs_icon1, R.drawable.ic_songs_icon2, R.drawable.ic_songs_icon3,
        R.drawable.ic_songs_icon4, R.drawable.ic_songs_icon5
    )
}
