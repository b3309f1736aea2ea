/*
 * Binds search-result rows of MusicBean and turns row taps into playback requests. Each row shows
 * title, singer with duration in seconds, and a rounded image; its play/pause icon comes from the
 * current music and play state read from SharePreferenceUtils. A tap reads that state again,
 * records the tapped position so the old and new rows are redrawn, then sets
 * MusicPlayerSdk.isToPlay or starts the track with Utils.playNew, and then calls
 * onItemClickAction.
 */
package com.evravan.mfctyy.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.evravan.mfctyy.MusicPlayerSdk
import com.evravan.mfctyy.R
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.databinding.SearchMusicItemBinding
import com.evravan.mfctyy.utils.ImageUtils
import com.evravan.mfctyy.utils.SharePreferenceUtils
import com.evravan.mfctyy.utils.Utils

@SuppressLint("SetTextI18n")
class SearchMusicAdapter(private val context: Context, data: ArrayList<MusicBean>) :
    BaseQuickAdapter<MusicBean, BaseViewHolder>(R.layout.search_music_item, data) {
    /**
     * -1 means no row has been tapped yet; it is only changed through setCurrentPlayingPosition.
     */
    private var currentPlayingPosition = -1
    /**
     * Called after the player state is updated, with the tapped item and the adapter's whole list.
     */
    var onItemClickAction: ((MusicBean, List<MusicBean>) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: MusicBean) {
        val binding: SearchMusicItemBinding =
            DataBindingUtil.bind(
                holder.itemView
            )!!
        binding.tvMusicName.text = item.muTitle
        binding.tvMusicAuthor.text = "${item.signer}  ${item.duration}s"
        var playState = SharePreferenceUtils.getPlayState(context)
        var curruntMusic = SharePreferenceUtils.getCurrentMusic(context)
        // The pause icon only shows on the row whose id matches the stored current music while the
        // stored state is playing; every other row shows play.
        if (curruntMusic !=null&&curruntMusic.id==item.id){
            if (playState){
                binding.ivPlay.setImageResource(R.drawable.ic_pause)
            }else{
                binding.ivPlay.setImageResource(R.drawable.ic_play)
            }
        }else{
            binding.ivPlay.setImageResource(R.drawable.ic_play)
        }
        binding.root.setOnClickListener {
            // Read again at tap time: the row may not have been re-bound since the track changed.
            playState = SharePreferenceUtils.getPlayState(context)
            curruntMusic = SharePreferenceUtils.getCurrentMusic(context)
            // indexOf gives -1 when the item is not in the list, and then only the previous row is
            // refreshed.
            setCurrentPlayingPosition(data.indexOf(item))
            // With no stored music, or one with an empty id, neither isToPlay nor playNew is
            // touched, but the callback still runs.
            if (!curruntMusic?.id.isNullOrEmpty()){
                if (curruntMusic!!.id == item.id && playState){
                    MusicPlayerSdk.isToPlay = 1
                }else if (curruntMusic!!.id == item.id && !playState){
                    MusicPlayerSdk.isToPlay = 0
                }else{
                    // A different track is handed to Utils.playNew together with the whole list,
                    // and isToPlay is reset.
                    Utils.playNew(context, item, data)
                    MusicPlayerSdk.isToPlay = 0
                }
            }
            onItemClickAction?.invoke(item, data)
        }
        ImageUtils.loadRoundVideo(
            mContext,
            11,
            item.muImg,
            binding.tvMusicImage
        )
    }


    fun getCurrentPlayingPosition(): Int {
        return currentPlayingPosition
    }

    /**
     * Redraws only what changed. For example, going from 2 to 5 calls notifyItemChanged(2) and
     * notifyItemChanged(5), so both rows get their icons again; setting the same value does
     * nothing.
     */
    fun setCurrentPlayingPosition(position: Int) {
        if (currentPlayingPosition == position) {
            return
        }
        val oldPosition = currentPlayingPosition
        currentPlayingPosition = position
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition)
        }
        if (currentPlayingPosition != -1) {
            notifyItemChanged(currentPlayingPosition)
        }
    }
}
