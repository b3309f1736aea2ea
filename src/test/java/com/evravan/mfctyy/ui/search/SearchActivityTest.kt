/*
 * Checks SearchActivity's featured list, its keyword search over fetched and local tracks, its
 * search history, and what a tapped track queues. open() waits until the featured adapter,
 * mAdapter, holds data. find() types a word, presses search and returns the titles in the results
 * adapter. The lineList and localList buttons then change which part of those results the adapter
 * holds.
 */
package com.evravan.mfctyy.ui.search

import android.view.View
import com.evravan.mfctyy.MusicTest
import com.evravan.mfctyy.R
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.utils.SharePreferenceUtils
import com.quarevex.djsmf.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SearchActivityTest : MusicTest() {

    private fun open(): SearchActivity {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        await { search.mAdapter.itemCount > 0 }
        idle()
        return search
    }

    private fun SearchActivity.find(word: String): List<String> {
        mViewDataBinding.etSearch.setText(word)
        mViewDataBinding.tvSearch.performClick()
        idle()
        return adapter.data.map { it.muTitle }
    }

    @Test
    fun aKeywordMatchesFetchedAndLocalTracksAcrossTheTabsAndGoesIntoTheHistory() {
        // The local track is stored before the activity opens, so searches can find it beside the
        // fetched tracks.
        SharePreferenceUtils.addLocalMusicListToAll(app, listOf(MusicBean().apply { id = "L1"; muTitle = "Morning Bell" }))
        val search = open()
        val b = search.mViewDataBinding
        // 精选: the first ten of the server's list, which are kept as the online list
        assertEquals(10, search.mAdapter.itemCount)
        assertEquals(10, SharePreferenceUtils.getMusicList(app).size)

        // Matching ignores case: BELL finds Morning Bell, which only the local tab lists.
        assertEquals(listOf("Morning Bell"), search.find("BELL"))
        b.lineList.performClick()
        assertTrue(search.adapter.data.isEmpty())
        b.localList.performClick()
        assertEquals(1, search.adapter.data.size)

        // Nine of the fetched titles contain 最热 0.
        assertEquals(9, search.find("最热 0").size)
        b.localList.performClick()
        assertEquals(View.GONE, b.llSearchEmpty.visibility)

        // A word that matches nothing shows the empty view.
        assertTrue(search.find("没有这首").isEmpty())
        assertEquals(View.VISIBLE, b.llSearchEmpty.visibility)

        // newest first; a tapped entry searches again
        assertEquals("没有这首,最热 0,BELL", SharePreferenceUtils.getSearchHistory(app))
        // Entry 2 is the oldest word, BELL, and its single local result comes back.
        b.gvHistory.performItemClick(null, 2, 0)
        assertEquals("BELL", b.etSearch.text.toString())
        assertEquals(1, search.adapter.data.size)
    }

    @Test
    fun historyEntriesAreDeletedOneByOneAndAllAfterConfirming() {
        SharePreferenceUtils.saveSearchHistory(app, "c,b,a")
        val search = open()
        val b = search.mViewDataBinding
        // Deleting row 1 of c,b,a removes b and keeps the others in order.
        b.gvHistory.getChildAt(1).findViewById<View>(R.id.ic_delete).performClick()
        assertEquals("c,a", SharePreferenceUtils.getSearchHistory(app))
        assertEquals(2, b.gvHistory.adapter.count)

        b.imgDeleteHistory.performClick()
        assertEquals(View.VISIBLE, b.imgDeleteAll.visibility)
        b.imgDeleteAll.performClick()
        search.updataListDialog.binding.tvSure.performClick()
        // After confirming, the stored history reads back as null rather than empty.
        assertNull(SharePreferenceUtils.getSearchHistory(app))
        assertEquals(0, b.gvHistory.adapter.count)
        b.imgDeleteComplete.performClick()
        assertEquals(View.VISIBLE, b.imgDeleteHistory.visibility)
    }

    @Test
    fun aTappedTrackPlaysWithItsListAsTheQueue() {
        val search = open()
        val b = search.mViewDataBinding
        // a featured track also opens the player tab
        b.rvList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Featured row 0 is track 1. Tapping it makes that track current with the ten featured
        // tracks as the queue, and starts MainActivity on its player tab.
        assertEquals("1", SharePreferenceUtils.getCurrentMusic(app).id)
        assertEquals(10, SharePreferenceUtils.getMusicPlayList(app).size)
        val player = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, player.component!!.className)
        assertEquals(MainActivity.TAB_PLAYER, player.getIntExtra(MainActivity.EXTRA_TAB, -1))

        val results = search.find("最热 0")
        for (position in listOf(2, 4)) {
            idle()
            b.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // Result rows keep the fetched order, so row 2 is 最热 03 and row 4 is 最热 05. The whole
            // result list becomes the queue, and the play state is on.
            assertEquals("最热 0${position + 1}", SharePreferenceUtils.getCurrentMusic(app).muTitle)
            assertEquals(results, SharePreferenceUtils.getMusicPlayList(app).map { it.muTitle })
            assertTrue(SharePreferenceUtils.getPlayState(app))
        }
    }
}
