/*
 * Binds tracks in a dialog list through data binding, showing title, singer and a play or pause
 * icon decided from the stored play state and stored current track.
 */
package com.evravan.mfctyy.adapter

import androidx.databinding.DataBindingUtil
import com.evravan.mfctyy.R
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.databinding.DialogRingMusicItemBinding
import com.evravan.mfctyy.utils.SharePreferenceUtils

class RingMusicDialogAdapter(data: ArrayList<MusicBean>) :
    BaseQuickAdapter<MusicBean, BaseViewHolder>(R.layout.dialog_ring_music_item, data) {

    override fun convert(holder: BaseViewHolder, item: MusicBean) {
        // The !! throws if the row layout has no binding of this type.
        DataBindingUtil.bind<DialogRingMusicItemBinding>(holder.itemView)!!.apply {
            tvMusicName.text = item.muTitle
            tvMusicAuthor.text = item.signer

            // Pause needs all three: stored state playing, a stored track with a non-empty id, and
            // that id equal to this item's id. Every other case shows play.
            if (SharePreferenceUtils.getPlayState(mContext)) {
                SharePreferenceUtils.getCurrentMusic(mContext).apply {
                    if (this != null && !this.id.isNullOrEmpty()) {
                        if (this.id == item.id) {
                            ivPlay.setImageResource(R.drawable.ic_pause)
                        } else {
                            ivPlay.setImageResource(R.drawable.ic_play)
                        }
                    } else {
                        ivPlay.setImageResource(R.drawable.ic_play)
                    }
                }
            } else {
                ivPlay.setImageResource(R.drawable.ic_play)
            }
        }

    }

}
