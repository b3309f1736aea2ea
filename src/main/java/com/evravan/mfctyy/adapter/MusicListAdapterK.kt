/*
 * Lists songs with title, singer, a rounded cover and a selected-state status icon, and turns a
 * tap on a row into a play decision. The status icon is first marked from currentPlayingPosition.
 * It is then overwritten by the play state saved in SharePreferenceUtils when the row is the saved
 * current song. A tap updates the position, which redraws the old and new rows. It then sets
 * MusicPlayerSdk.isToPlay or starts the tapped song through Utils.playNew, and finally calls
 * onItemClickAction with the song and the adapter's data.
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

class MusicListAdapterK(val context: Context, val musicList: List<MusicBean>) : BaseQuickAdapter<MusicBean, BaseViewHolder>(R.layout.item_music_new, musicList) {
    var page = 1
    var onItemClickAction: ((MusicBean, List<MusicBean>) -> Unit)? = null
    override fun convert(helper: BaseViewHolder, item: MusicBean) {
        helper.getView<TextView>(R.id.tv_music_name).text = item.muTitle
        helper.getView<TextView>(R.id.tv_music_content).text = item.signer
        // indexOf compares by equality, so if the list holds equal songs only the first of their
        // indexes can ever match the position.
        helper.getView<ImageView>(R.id.img_status).isSelected = currentPlayingPosition == musicList.indexOf(item)
        ImageUtils.loadRoundVideo(mContext, 11, item.muImg, helper.getView<ImageView>(R.id.local_image))
        val playState = SharePreferenceUtils.getPlayState(context)
        val currentMusic = SharePreferenceUtils.getCurrentMusic(context)
        // Only when the saved song has a non-empty id equal to this row's id does the saved play
        // state replace the position-based mark.
        if (currentMusic.id != null && currentMusic.id.isNotEmpty() && currentMusic.id == item.id) {
            helper.getView<ImageView>(R.id.img_status).isSelected = playState
        }
        helper.getView<View>(R.id.cl_root).setOnClickListener {
            currentPlayingPosition = musicList.indexOf(item)
            // Read again at tap time: the row may not have been re-bound since the track changed.
            val playState = SharePreferenceUtils.getPlayState(context)
            val currentMusic = SharePreferenceUtils.getCurrentMusic(context)
            // With no saved song id, nothing is played and isToPlay is left as it was. The
            // position and the click callback still update.
            if (currentMusic.id != null && currentMusic.id.isNotEmpty()) {
                if (currentMusic.id == item.id && playState) {//此首音乐，正在播放
                    MusicPlayerSdk.isToPlay = 1
                } else if ((currentMusic.id == item.id) && !playState) {//此首音乐，暂停中
                    MusicPlayerSdk.isToPlay = 0
                } else {//音乐发生变化,播放新的
                    Utils.playNew(context, item, musicList)
                    MusicPlayerSdk.isToPlay = 1
                }
            }
            onItemClickAction?.invoke(item, data)
        }
    }

    /**
     * 当前播放的音乐位置
     */
    var currentPlayingPosition: Int = -1
        set(value) {
            // Example: moving from 2 to 5 redraws rows 2 and 5, moving from -1 to 0 redraws only
            // row 0, and setting 5 again does nothing.
            if (field == value) return
            val oldPosition = field
            field = value
            if (oldPosition != -1) notifyItemChanged(oldPosition)
            if (value != -1) notifyItemChanged(value)
        }
}
