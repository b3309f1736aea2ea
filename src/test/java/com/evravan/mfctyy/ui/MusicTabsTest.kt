/*
 * Drives the main screen's player and ring-list tabs end to end under Robolectric. The player test
 * builds PlayerService itself and reads its musicPlayer, while taps go through the fragment's
 * binding. Awaits cover work that depends on the test server, and the settled state is checked
 * through SharePreferenceUtils. The ring-list test creates one list through the dialog's two steps
 * and another through ServerApi plus an EventBus post, then counts rows in the fragment's adapter.
 */
package com.evravan.mfctyy.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evravan.mfctyy.MusicTest
import com.evravan.mfctyy.R
import com.evravan.mfctyy.bean.EB_UpdateRingListDetails
import com.evravan.mfctyy.bean.RingListDetails
import com.evravan.mfctyy.dialog.AddRingListDialogKt
import com.evravan.mfctyy.net.ServerApi
import com.evravan.mfctyy.net.interceptors.OnResponseListener
import com.evravan.mfctyy.service.PlayerService
import com.evravan.mfctyy.ui.play.PlayMusicFragment
import com.evravan.mfctyy.ui.songs.SongListFragment
import com.evravan.mfctyy.utils.SharePreferenceUtils
import com.evravan.mfctyy.utils.Utils
import com.quarevex.djsmf.ui.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * The 音乐 (player) and 铃单 (ring lists) tabs of the main screen.
 */
class MusicTabsTest : MusicTest() {

    /**
     * Clicks the tab at this index and returns the fragment tagged with it; the !! fails the test
     * if no such fragment was added.
     */
    private fun MainActivity.tab(index: Int): Any {
        mViewDataBinding.llTabs.getChildAt(index).performClick()
        idle()
        return supportFragmentManager.findFragmentByTag("tab$index")!!
    }

    @Test
    fun thePlayerPlaysTheFirstFetchedTrackAndItsControlsWork() {
        // the service the page starts, as the system runs it
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = main.tab(3) as PlayMusicFragment
        val b = page.mViewDataBinding
        // The first fetched track, 最热 01, must be loaded and playing, and the queue must hold the
        // ten fetched tracks.
        await { b.title.text == "最热 01" && service.musicPlayer.isPrepare && !service.musicPlayer.isStop }
        assertEquals(10, SharePreferenceUtils.getMusicPlayList(app).size)
        assertTrue(b.imgPlay.isSelected)

        b.imgNext.performClick()
        await { b.title.text == "最热 02" && service.musicPlayer.isPrepare }
        // On a playing track the play button pauses: it loses its selected state and the player
        // stops.
        b.imgPlay.performClick()
        idle()
        assertFalse(b.imgPlay.isSelected)
        assertTrue(service.musicPlayer.isStop)

        b.imgLoop.performClick()
        idle()
        assertEquals(1, SharePreferenceUtils.getLoopMode(app))

        // Collecting adds the current track, id 2 after one next, and a second click removes it
        // again.
        b.imgCollect.performClick()
        assertEquals(listOf("2"), SharePreferenceUtils.getMusicCollectList(app).map { it.id })
        assertTrue(b.imgCollect.isSelected)
        b.imgCollect.performClick()
        assertTrue(SharePreferenceUtils.getMusicCollectList(app).isEmpty())

        // the queue sheet: tapping another track plays it
        b.imgMenu.performClick()
        idle()
        val queue = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(10, queue.adapter!!.itemCount)
        // Row 4 of the queue sheet is the fifth track, so its title ends in 05.
        queue.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        await { b.title.text == "最热 05" && service.musicPlayer.isPrepare && !service.musicPlayer.isStop }
        Utils.pause(app)
        idle()
    }

    @Test
    fun aCreatedRingListShowsInTheRingListTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = main.tab(4) as SongListFragment
        page.mViewDataBinding.tvCreateRingList.performClick()
        idle()
        val dialog = page.childFragmentManager.findFragmentByTag("AddRingListDialogKt") as AddRingListDialogKt
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.et_content).setText("晨间")
        // The counter follows the typed text: two characters give 2/12.
        assertEquals("2/12", view.findViewById<TextView>(R.id.tv_count).text.toString())
        // Confirming the name moves the dialog to its second step; completing it adds the list to
        // the page and to storage.
        view.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ll_step_two).visibility)
        view.findViewById<View>(R.id.tv_complete).performClick()
        idle()
        assertEquals(1, page.adapter!!.itemCount)
        assertEquals("晨间", SharePreferenceUtils.getRingDetailsList(app)[0].ringtoneName)

        // a list made elsewhere shows when the change is announced
        ServerApi.createRingList(RingListDetails().apply { ringtoneName = "午后" }, object : OnResponseListener {
            override fun onSuccess(data: Any?) {}
            override fun onError(code: String?, message: String?, data: String?) {}
        })
        EventBus.getDefault().post(EB_UpdateRingListDetails())
        // No idle runs after the post, so the page must refresh its adapter while the event is
        // being delivered.
        assertEquals(2, page.adapter!!.itemCount)
    }
}
