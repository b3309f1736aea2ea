/*
 * Shows tracks as rows with title, singer, a rounded cover and a play or pause icon. The icon
 * comes from the stored play state and stored current track, read again on every bind. A row tap
 * moves the highlighted position and compares the tapped track with the stored one to set
 * MusicPlayerSdk.isToPlay or start a new track. In every case the tapped item and the whole list
 * then go to onItemClickAction.
 */
package com.evravan.mfctyy.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evravan.mfctyy.MusicPlayerSdk
import com.evravan.mfctyy.R
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.utils.ImageUtils
import com.evravan.mfctyy.utils.SharePreferenceUtils
import com.evravan.mfctyy.utils.Utils

class MusicListAdapterS(
    val context: Context,
    val musicList: MutableList<MusicBean>
) : BaseQuickAdapter<MusicBean, BaseViewHolder>(R.layout.lisitem_music, musicList) {
    var page = 1
    var onItemClickAction: ((MusicBean, List<MusicBean>) -> Unit)? = null
    private var currentPlayingPosition = -1  // -1表示无播放项
    /**
     * Refreshes only the old and the new row, and returns early when the position is unchanged.
     * Example: moving from 2 to 5 refreshes rows 2 and 5, and moving to -1 refreshes only the old
     * row.
     */
    private fun setCurrentPlayingPosition(position: Int) {
        if (currentPlayingPosition == position) return
        val oldPosition = currentPlayingPosition
        currentPlayingPosition = position
        // 通知相关项刷新
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition)
        }
        if (currentPlayingPosition != -1) {
            notifyItemChanged(currentPlayingPosition)
        }
    }

    override fun convert(helper: BaseViewHolder, item: MusicBean) {
        helper.getView<TextView>(R.id.tv_title).text = item.muTitle
        helper.getView<TextView>(R.id.tv_author).text = item.signer
        // Stored state is read per bind, so a row's icon only changes after that row is re-bound.
        val playState = SharePreferenceUtils.getPlayState(context)
        val currentMusic = SharePreferenceUtils.getCurrentMusic(context)
        // Pause is shown only for the row whose id equals the stored track's id while the stored
        // state is playing; every other row shows play.
        if (currentMusic != null && currentMusic.id == item.id) {
            if (playState) {
                helper.getView<ImageView>(R.id.ll_play).setImageResource(R.drawable.ic_pause)
            } else {
                helper.getView<ImageView>(R.id.ll_play).setImageResource(R.drawable.ic_play)
            }
        } else {
            helper.getView<ImageView>(R.id.ll_play).setImageResource(R.drawable.ic_play)
        }
        ImageUtils.loadRoundVideo(mContext,11,item.muImg,helper.getView<ImageView>(R.id.img_cover))
        helper.getView<View>(R.id.cl_root).setOnClickListener {
            // indexOf matches by equals; an item no longer in data gives -1, which only clears the
            // old highlight.
            val index = data.indexOf(item)
            setCurrentPlayingPosition(index)
            // Read again at tap time: the row may not have been re-bound since the track changed.
            // Nothing is played here when no current track with an id is stored; only the
            // callback runs.
            val playState = SharePreferenceUtils.getPlayState(context)
            val currentMusic = SharePreferenceUtils.getCurrentMusic(context)
            if (currentMusic != null && !currentMusic.id.isNullOrEmpty()) {
                // Same track playing sets isToPlay to 1, same track paused sets 0, and a different
                // track starts through Utils.playNew with the full list before setting 0.
                if (currentMusic.id == item.id && playState) {
                    MusicPlayerSdk.isToPlay = 1
                } else if (currentMusic.id == item.id && !playState) {
                    MusicPlayerSdk.isToPlay = 0
                } else {
                    Utils.playNew(context, item, data)
                    MusicPlayerSdk.isToPlay = 0
                }
            }
            // Runs after any playback call above, whether or not a stored track existed.
            onItemClickAction?.invoke(item, data)
        }
    }
}
