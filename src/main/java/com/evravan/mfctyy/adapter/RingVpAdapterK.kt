/*
 * Binds each RingCategory to a page holding a nested track list. Each category id gets one
 * MusicListAdapterK, created on its first bind and kept in cacheMap, so loaded tracks and the page
 * counter outlive view recycling. Tracks load page by page through getRingList: load-more raises
 * the page first, and an error lowers it again. A track tap records its category in
 * currentCategoryId before forwarding, and updateSelectPosition uses that id to move the highlight
 * in that category's list.
 */
package com.evravan.mfctyy.adapter

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evravan.mfctyy.R
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.bean.MusicListBean
import com.evravan.mfctyy.bean.RingCategory
import com.evravan.mfctyy.net.ServerApi
import com.evravan.mfctyy.net.interceptors.OnResponseListener

class RingVpAdapterK(
    val context: Context,
    val ringCategory: MutableList<RingCategory>
) : BaseQuickAdapter<RingCategory, BaseViewHolder>(R.layout.item_ring_vp, ringCategory) {
    // 定义缓存集合，key为RingCategory的ID，value为对应的适配器
    var cacheMap = mutableMapOf<Int, MusicListAdapterK>()
    // 表示无选中项
    var currentCategoryId = -1
    var onItemClickAction: ((MusicBean, List<MusicBean>) -> Unit)? = null

    // 调用后台接口获取铃音列表,对应分页加载
    private fun getRingList(ringCategory: RingCategory) {
        // 从缓存中获取对应的适配器
        val adapter = cacheMap[ringCategory.id] ?: return
        // Requests the page currently held by the category's adapter, so the caller must have set
        // adapter.page first.
        ServerApi.getMusic(ringCategory.id, adapter.page, object : OnResponseListener {
            override fun onError(code: String?, msg: String?, data: String?) {
                // On error the page counter goes back and load-more is free again, so the next
                // load-more asks for the same page.
                Log.d("zyz", "onError: $code $msg")
                adapter.page--
                adapter.loadMoreComplete()
            }

            override fun onSuccess(t: Any?) {
                t?.let {
                    val music = t as MusicListBean
                    adapter.loadMoreComplete()
                    if (music.list != null) {
                        // New tracks are appended, so earlier pages stay in the list.
                        adapter.addData(music.list)
                    }
                    // The last page turns load-more off, so no further requests are made for that
                    // category.
                    adapter.setEnableLoadMore(!music.isLastPage)
                }
            }

        })
    }

    /**
     * currentCategoryId holds a category id (set on item click) and is used as a cacheMap key.
     * While it is still -1, nothing happens.
     */
    fun updateSelectPosition(item: MusicBean, isPlaying: Boolean) {

        val currentAdapter = cacheMap[currentCategoryId]?: return
        if (!isPlaying) {
            // When not playing, the highlight in the current category is cleared.
            currentAdapter.currentPlayingPosition = -1;
            return
        }
        // Takes the first index whose id matches. Example: ids [a, b, c] and item b give 1. With
        // no match it returns and the highlight stays where it was.
        val currentPlayingPosition = currentAdapter.musicList.mapIndexedNotNull { index, music ->
            if (item.id == music.id) {
                index
            } else {
                null
            }
        }.firstOrNull() ?: return

        currentAdapter.currentPlayingPosition = currentPlayingPosition

    }

    override fun convert(helper: BaseViewHolder, item: RingCategory) {
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_music)
        // A fresh layout manager is set on every bind, including when a cached adapter is reused.
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // 检查缓存中是否已存在对应的适配器
        if (cacheMap[item.id] != null) {
            recyclerView.adapter = cacheMap[item.id]
        } else {
            val musicListAdapterK = MusicListAdapterK(context, mutableListOf())
            // Captures this category's id, so a tap marks the category the track was tapped in.
            musicListAdapterK.onItemClickAction = { it, data ->
                currentCategoryId = item.id
                onItemClickAction?.invoke(it, data)
            }
            recyclerView.adapter = musicListAdapterK
            musicListAdapterK.setOnLoadMoreListener {
                // Raised before the request; onError lowers it back if the page fails.
                musicListAdapterK.page = musicListAdapterK.page + 1
                getRingList(item)
            }
            // 将新的适配器放入缓存中
            cacheMap[item.id] = musicListAdapterK
            // The first request uses the new adapter's starting page.
            getRingList(item)
        }
    }
}
