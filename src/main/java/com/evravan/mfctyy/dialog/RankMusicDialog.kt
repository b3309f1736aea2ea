/*
 * Bottom dialog that lists the given songs and lets a tap pause, resume or switch playback. The
 * init block inflates the data-binding layout, anchors the window to the bottom at full width,
 * then wires the close button and builds the list, with musicList pushed into the adapter last.
 * Each tap reads the stored play state and current song from SharePreferenceUtils and picks one of
 * Utils.pause, Utils.play or Utils.playNew, passing the adapter's whole list to playNew, then
 * rebinds every row.
 */
package com.evravan.mfctyy.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.evravan.mfctyy.R
import com.evravan.mfctyy.adapter.RingMusicDialogAdapter
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.databinding.DialogRingMusicListBinding
import com.evravan.mfctyy.utils.SharePreferenceUtils
import com.evravan.mfctyy.utils.Utils

class RankMusicDialog(private val mContext: Context, private val musicList: List<MusicBean>) : Dialog(mContext, R.style.DialogBottomStyle) {


    private var mAdapter: RingMusicDialogAdapter? = null
    /**
     * Set once in init and dereferenced with !! afterwards, so initView and initRecyclerView must
     * run after the inflate.
     */
    private var mBind: DialogRingMusicListBinding? = null
    private var page = 0

    init {
        page = 0
        setCanceledOnTouchOutside(true)
        mBind = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_ring_music_list,
            null,
            false
        )

        setContentView(mBind!!.root)
        val window = window
        // The attributes object is modified directly before the dialog is shown; bottom gravity
        // with MATCH_PARENT width makes it span the bottom edge.
        window!!.attributes.gravity = Gravity.BOTTOM
        window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        initView()
        initRecyclerView()

    }

    private fun initRecyclerView() {
        mBind!!.rvList.layoutManager = LinearLayoutManager(mContext)
        // Starts empty; the real rows arrive through setNewData at the end of this method, after
        // the click handler and RecyclerView are attached.
        mAdapter = RingMusicDialogAdapter(arrayListOf())
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter!!.getItem(position) as MusicBean
            val playState = SharePreferenceUtils.getPlayState(mContext)
            val currentMusic = SharePreferenceUtils.getCurrentMusic(mContext)
            // Same id while playing pauses, same id while paused resumes, and a different id or no
            // usable stored song starts the tapped item; e.g. with song A playing, tapping A
            // pauses and tapping B calls playNew with B.
            if (playState) {
                // A stored song whose id is null or empty is treated as no current song.
                if (currentMusic != null && currentMusic.id != null && currentMusic.id!!.isNotEmpty()) {
                    if (currentMusic.id == item.id) {
                        Utils.pause(mContext)
                    } else {
                        Utils.playNew(mContext, item, mAdapter!!.data)
                    }
                } else {
                    Utils.playNew(mContext, item, mAdapter!!.data)
                }
            }else{
                if (currentMusic != null && currentMusic.id != null && currentMusic.id!!.isNotEmpty()) {
                    if (currentMusic.id == item.id) {
                        Utils.play(mContext)
                    } else {
                        Utils.playNew(mContext, item, mAdapter!!.data)
                    }
                } else {
                    Utils.playNew(mContext, item, mAdapter!!.data)
                }
            }
            // Rebinds every row right after the playback call, so any row state derived from the
            // stored song or play state is redrawn.
            mAdapter?.notifyDataSetChanged()
        }
        mAdapter!!.bindToRecyclerView(mBind!!.rvList)
        mBind!!.rvList.adapter = mAdapter
        mAdapter?.setNewData(musicList)

    }

    private fun initView() {
        mBind!!.ivClose.setOnClickListener {
            dismiss()
        }
    }

}
