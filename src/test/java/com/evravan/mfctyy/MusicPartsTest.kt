/*
 * Drives the music module through Robolectric on top of MusicTest's server and paused frames. Each
 * test builds MainActivity or a service, taps real views, and runs the main looper with idle,
 * await or later until the network, the player or a timer has acted. Results are read back from
 * broadcasts sent by the app, from toasts, from dialogs found by tag, from saved preferences and
 * from the rows of MediaProvider. The RxJava scheduler hooks that some tests install are undone
 * after every test.
 */
package com.evravan.mfctyy

import android.Manifest
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evravan.mfctyy.adapter.MusicCategoryAdapterK
import com.evravan.mfctyy.adapter.MusicListAdapterNewK
import com.evravan.mfctyy.adapter.MusicListAdapterS
import com.evravan.mfctyy.adapter.MusicListCollectAdapterK
import com.evravan.mfctyy.adapter.RingListPopAdapter
import com.evravan.mfctyy.adapter.RingVpAdapterK
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.bean.MusicCategory
import com.evravan.mfctyy.bean.MusicCollect
import com.evravan.mfctyy.bean.RingListDetails
import com.evravan.mfctyy.dialog.AddRingListDialogKt
import com.evravan.mfctyy.dialog.LoadingAdDialog
import com.evravan.mfctyy.dialog.PermissionCheckDialog
import com.evravan.mfctyy.dialog.PermissionRequestDialog
import com.evravan.mfctyy.dialog.RingListPopWindow
import com.evravan.mfctyy.dialog.SelectTimeDialog
import com.evravan.mfctyy.dialog.SetKnockTimePopWindow
import com.evravan.mfctyy.dialog.TipDialog
import com.evravan.mfctyy.dialog.UpdataListDialog
import com.evravan.mfctyy.net.ServerApi
import com.evravan.mfctyy.net.interceptors.OnResponseListener
import com.evravan.mfctyy.service.ExitAppReceiver
import com.evravan.mfctyy.service.PlayerService
import com.evravan.mfctyy.service.UsageLimitService
import com.evravan.mfctyy.ui.play.PlayMusicFragment
import com.evravan.mfctyy.utils.SharePreferenceUtils
import com.evravan.mfctyy.utils.Utils
import com.evravan.mfctyy.utils.UtilsK
import com.google.gson.Gson
import com.quarevex.djsmf.ui.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import musicserver.MusicServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The music module's parts that only the player page's two hooks or their own callers open:
 * ringtone setting, sleep timer, ring-list menu, category and rank lists, usage limit, charger sound.
 */
class MusicPartsTest : MusicTest() {

    /**
     * The sleep-timer test swaps the computation and IO schedulers; without this reset, later
     * tests would keep the frozen test clock.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    /**
     * setup runs create, start and resume, so the activity's views and its first fragment exist
     * when this returns.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Opens the player page by tapping the tab at index 3, the fourth tab, and then looks the
     * fragment up under the tag tab3; the cast fails if that tab shows any other fragment.
     */
    private fun MainActivity.player(): PlayMusicFragment {
        mViewDataBinding.llTabs.getChildAt(3).performClick()
        // The fragment transaction commits on the main looper, so the looper is run before the
        // lookup.
        idle()
        return supportFragmentManager.findFragmentByTag("tab3") as PlayMusicFragment
    }

    /**
     * Unlike idle, this advances the main looper's clock by whole seconds, so posts delayed by
     * that much come due.
     */
    private fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Rereads the app's latest popup window on every call, so after a new popup opens, the new one
     * is returned.
     */
    private fun popup() = shadowOf(app).latestPopupWindow.contentView

    /**
     * Works only for rows that are already laid out: the !! throws for a position that has no view
     * holder.
     */
    private fun RecyclerView.tap(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun setAsRingtoneAsksForEachMissingPermissionThenDownloadsTheTrackAndMakesItTheDefault() {
        // Registers MediaProvider under the media authority, so the MediaStore inserts made by the
        // ringtone code land in its rows list.
        val media = Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        // row(n) is the uri that MediaProvider returns for its nth insert, because it appends
        // rows.size to the uri it was given.
        val row = { id: Long -> ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id) }
        // Two output streams, one for row(1) and one for row(2), catch the bytes the app writes
        // for the first and the second ringtone.
        val written = List(2) { ByteArrayOutputStream().also { s -> shadowOf(app.contentResolver).registerOutputStream(row(it + 1L), s) } }
        ShadowEnvironment.addExternalDir("sdcard")
        val main = main()
        val page = main.player()
        val b = page.mViewDataBinding
        // The player has loaded once the title shows the first track that the server lists.
        await { b.title.text == "最热 01" }

        val writeSettings = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // Denying the write-settings app op makes the settings row appear in the permission list,
        // and it later blocks the ringtone.
        writeSettings.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        b.tvSetRing.performClick()
        idle()
        val list = main.supportFragmentManager.findFragmentByTag("PermissionRequestDialog") as PermissionRequestDialog
        // The storage, phone and settings rows are shown, and the location row stays hidden.
        assertEquals(listOf(true, true, true, false), listOf(R.id.permission_storage, R.id.permission_phone, R.id.permission_setting, R.id.permission_location)
            .map { list.requireView().findViewById<View>(it).visibility == View.VISIBLE })
        list.requireView().findViewById<View>(R.id.tv_goOpen).performClick()
        // Each request is answered as a person pressing Allow would; the answer asks for the next item.
        for (asked in listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE)) {
            val request = shadowOf(main).lastRequestedPermission
            assertEquals(asked, request.requestedPermissions[0])
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            // Robolectric records the request but does not answer it, so the result is delivered
            // by hand with every entry granted.
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            idle()
        }
        // With storage and phone granted, only write-settings remains, and the app asks for it in
        // a separate dialog under the tag dialog.
        val ask = main.supportFragmentManager.findFragmentByTag("dialog") as PermissionCheckDialog
        assertEquals("设置铃声需要允许修改系统配置", ask.content)
        // No MediaStore row has been written while write-settings is denied.
        assertTrue(media.rows.isEmpty())

        // Allowing the app op lets the second tap go through to the download.
        writeSettings.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        b.tvSetRing.performClick()
        await { ShadowToast.getTextOfLatestToast() == "设置铃声成功！" }
        // The downloaded track is expected as 1.wav in the app's external files dir.
        val file = File(app.getExternalFilesDir(null), "1.wav")
        // There is exactly one MediaStore row, and it is flagged as a ringtone.
        assertEquals(1, media.rows.single().getAsInteger(MediaStore.Audio.Media.IS_RINGTONE))
        // The bytes written to row(1) equal the file's length, so the whole file was copied into
        // the media row.
        assertEquals(file.length(), written[0].size().toLong())
        assertEquals(row(1), RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))

        // The reward ad answers "no ad" and the ring is still set, from the file already there.
        page.adPlayerUtils!!.showGMRewardAD("", "")
        // The second insert becomes row(2); it receives the same number of bytes and is made the
        // default ringtone in its turn.
        assertEquals(file.length(), written[1].size().toLong())
        assertEquals(row(2), RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun theSleepTimerChosenOnThePlayerPagePausesTheServiceAtZero() {
        // The service is created directly so the test can read its musicPlayer state.
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        val main = main()
        val b = main.player().mViewDataBinding
        // The timer is exercised only once a track is prepared and playing.
        await { b.title.text == "最热 01" && service.musicPlayer.isPrepare && !service.musicPlayer.isStop }
        // The service's one-second countdown ticks run on a test clock.
        val clock = TestScheduler()
        // Countdown ticks go to the test clock, and IO work runs on the calling thread through the
        // trampoline scheduler.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // choose opens the timer popup, taps a row, confirms, and then advances the clock to one
        // second short of the given minutes.
        fun choose(row: Int, thenMinutes: Long) {
            b.imgKnock.performClick()
            idle()
            popup().findViewById<RecyclerView>(R.id.rv_tips).tap(row)
            popup().findViewById<View>(R.id.tv_sure).performClick()
            idle()
            // For 30 minutes this is 1799 seconds, which leaves the countdown one tick away from
            // zero.
            clock.advanceTimeBy(thenMinutes * 60 - 1, TimeUnit.SECONDS)
            idle()
        }
        choose(1, 30)
        assertFalse(service.musicPlayer.isStop)
        // Row 0 broadcasts 0 and 40 minutes pass without a pause, so row 0 turns the timer off and
        // also cancels the earlier 30-minute countdown.
        choose(0, 40)
        assertFalse(service.musicPlayer.isStop)
        // Row 3 sets 60 minutes; no pause comes within the first 3599 seconds.
        choose(3, 60)
        assertFalse(service.musicPlayer.isStop)
        // The 3600th second reaches zero, the service pauses, and the page's play button is no
        // longer selected.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        idle()
        assertTrue(service.musicPlayer.isStop)
        assertFalse(b.imgPlay.isSelected)
        // Each confirm sends one broadcast with the duration in milliseconds: 30 minutes is 1 800
        // 000, off is 0, and 60 minutes is 3 600 000.
        assertEquals(listOf(1_800_000L, 0L, 3_600_000L), shadowOf(app).broadcastIntents
            .filter { it.action == "MUSIC_CONTROL_SET_AUTO_CLOSE" }.map { it.getLongExtra("MUSIC_PARAMS_AUTO_CLOSE", -1) })

        // A popup built outside the page, used to check how it shows a countdown that is already
        // running.
        val pop = SetKnockTimePopWindow(main, b.imgKnock, null)
        // 2 700 000 ms is 45 minutes and selects row 2; 61 000 ms left shows as 01:01, in minutes
        // and seconds.
        pop.setCountTime(2_700_000L, 61_000L)
        assertEquals("离自动关闭音乐时间还剩：01:01", pop.tv_tip.text.toString())
        assertEquals(2, pop.tipAdapter.selectIndex)

        // A typed duration: nothing until one is given.
        val typed = mutableListOf<String>()
        val dialog = SelectTimeDialog()
        dialog.setOnClickListener(object : SelectTimeDialog.OnClickListener {
            override fun onCommitClicked(text: String) {
                typed += text
            }
        })
        dialog.show(main.supportFragmentManager, "time")
        idle()
        dialog.requireView().findViewById<View>(R.id.tv_commit).performClick()
        assertEquals("请先输入时长", ShadowToast.getTextOfLatestToast())
        // The spaces around the number are trimmed before the text is passed on, so " 20 " arrives
        // as 20.
        dialog.requireView().findViewById<EditText>(R.id.tv_content).setText(" 20 ")
        dialog.requireView().findViewById<View>(R.id.tv_commit).performClick()
        assertEquals(listOf("20"), typed)
    }

    @Test
    fun theRingListMenuCyclesTheLoopModeAndJoinsATrackToAListOnce() {
        val main = main()
        // Constructing the popup also shows it, so popup() finds it at once.
        RingListPopWindow(main, main.window.decorView, MusicBean().apply { id = "7"; muTitle = "最热 07" },
            main.supportFragmentManager, null)
        val loop = popup().findViewById<TextView>(R.id.tv_loop)
        // The popup starts at loop index 0, and three clicks step through 1 and 2 and wrap back to
        // 0.
        assertEquals("列表循环", loop.text.toString())
        val modes = List(3) { popup().findViewById<View>(R.id.ll_lop).performClick(); loop.text.toString() }
        assertEquals(listOf("单曲循环", "随机播放", "列表循环"), modes)
        // The broadcast codes follow the index, with one broadcast for each click: 1, 2, and then
        // 0 after the wrap.
        assertEquals(listOf(1, 2, 0), shadowOf(app).broadcastIntents
            .filter { it.action == "MUSIC_CONTROL_PLAY_LOOP_TYPE" }.map { it.getIntExtra("MUSIC_PARAMS_LOOP_TYPE", -1) })

        // No list yet: the join dialog offers to make one, and the new list shows in it.
        popup().findViewById<View>(R.id.ll_joinList).performClick()
        idle()
        // The join dialog is a plain Dialog rather than a fragment, so it is found through
        // ShadowDialog.
        val join = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, join.findViewById<View>(R.id.ll_empty).visibility)
        join.findViewById<View>(R.id.ll_add).performClick()
        idle()
        // Making a list goes through a second dialog, a fragment shown under its class name.
        val add = (main.supportFragmentManager.findFragmentByTag("AddRingListDialogKt") as AddRingListDialogKt).requireView()
        add.findViewById<EditText>(R.id.et_content).setText("晨间")
        add.findViewById<View>(R.id.tv_sure).performClick()
        add.findViewById<View>(R.id.tv_complete).performClick()
        idle()
        // The empty hint goes away once the new list appears in the join dialog that is still
        // open.
        assertEquals(View.GONE, join.findViewById<View>(R.id.ll_empty).visibility)
        join.findViewById<RecyclerView>(R.id.rv_tips).tap(0)
        assertEquals("已添加到晨间", ShadowToast.getTextOfLatestToast())

        // Joining the same track to the same list a second time is refused with a toast and stores
        // nothing.
        popup().findViewById<View>(R.id.ll_joinList).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_tips).tap(0)
        assertEquals("铃声已在铃单中", ShadowToast.getTextOfLatestToast())
        // The saved lists hold a single list that holds track 7 once.
        assertEquals(listOf("7"), SharePreferenceUtils.getRingDetailsList(app).single().musicBeanList.map { it.id })
    }

    @Test
    fun aCategoryPageLoadsPageByPageUntilTheLastAndTheRankListsShowTheirTracks() {
        val main = main()
        val categories = UtilsK.getRingCategory()
        assertTrue(categories.all { it.bgResourceId != 0 })
        val pages = RingVpAdapterK(main, categories)
        val tapped = mutableListOf<String>()
        pages.onItemClickAction = { music, _ -> tapped += music.id }
        // A horizontal RecyclerView hosts the category pages, so each page's own vertical list is
        // laid out and can be scrolled.
        val pager = RecyclerView(main).apply { layoutManager = LinearLayoutManager(main, RecyclerView.HORIZONTAL, false) }
        pager.adapter = pages
        main.setContentView(pager)
        idle()
        // cacheMap keeps each position's list adapter once that page is bound; position 0 is the
        // first category.
        val hottest = pages.cacheMap[0]!!
        val list = pager.findViewHolderForAdapterPosition(0)!!.itemView as RecyclerView
        // Each round waits for the next page of 10, or for all 23 tracks, and then scrolls to the
        // last row, which asks for one more page.
        val sizes = List(4) {
            await { hottest.data.size >= 10 * (it + 1) || hottest.data.size == 23 }
            list.scrollToPosition(hottest.itemCount - 1)
            idle()
            hottest.data.size
        }
        // Pages of 10, 10 and 3 give 10, 20 and then 23; the fourth scroll adds nothing, since the
        // last page has already come.
        assertEquals(listOf(10, 20, 23, 23), sizes)
        // page counts the three pages that were loaded.
        assertEquals(3, hottest.page)
        list.scrollToPosition(0)
        idle()
        list.tap(0)
        assertEquals(listOf("1"), tapped)
        // The tap leaves the first category, id 0, as the current one.
        assertEquals(0, pages.currentCategoryId)

        // The rank lists: at most three tracks each, a track and "more" tapped.
        var rank: MusicCategory? = null
        // Fetches the rank lists from the server directly, outside any page.
        ServerApi.getRankMusicList(object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                rank = data as MusicCategory
            }

            override fun onError(code: String?, msg: String?, data: String?) {}
        })
        await { rank != null }
        val ranks = MusicCategoryAdapterK(rank!!.getDetailCategory())
        val picked = mutableListOf<String>()
        ranks.onItemClickAction = { picked += it.categoryName }
        ranks.onShowMoreAction = { picked += "更多" + it.categoryName }
        pager.layoutManager = LinearLayoutManager(main)
        pager.adapter = ranks
        idle()
        val top = pager.findViewHolderForAdapterPosition(0)!!.itemView
        val tracks = top.findViewById<LinearLayout>(R.id.ll_container)
        // The first rank list shows three tracks in the server's order: 24, 25 and 1.
        assertEquals(listOf("24", "25", "1"), List(tracks.childCount) { tracks.getChildAt(it).findViewById<TextView>(R.id.tv_music_id).text.toString() })
        tracks.getChildAt(1).performClick()
        top.findViewById<View>(R.id.more).performClick()
        assertEquals(listOf("巅峰热歌榜", "更多巅峰热歌榜"), picked)
        // Tapping the second track marks it as the one playing in the adapter.
        assertEquals("25", ranks.currentPlayingMusicId)
    }

    @Test
    fun aFailedLoadMoreAsksForTheSamePageAgain() {
        val main = main()
        val pages = RingVpAdapterK(main, UtilsK.getRingCategory())
        val pager = RecyclerView(main).apply { layoutManager = LinearLayoutManager(main, RecyclerView.HORIZONTAL, false) }
        pager.adapter = pages
        main.setContentView(pager)
        idle()
        val hottest = pages.cacheMap[0]!!
        // Waits for the first page before cutting the server off.
        await { hottest.data.size == 10 }
        MusicServer.stop()
        (pager.findViewHolderForAdapterPosition(0)!!.itemView as RecyclerView).scrollToPosition(9)
        // The failed load-more logs under the tag zyz, so waiting on that log shows that the
        // request has failed.
        await { ShadowLog.getLogsForTag("zyz").isNotEmpty() }
        MusicServer.start()
        // Binding the last row again triggers the load-more again, now with the server back.
        hottest.notifyItemChanged(9)
        await { hottest.data.size == 20 }
        // Ids 1 to 20, with no gap and no repeat, show that page 2 was asked for again rather than
        // page 3.
        assertEquals((1..20).map { "$it" }, hottest.data.map { it.id })
    }

    @Test
    fun aTapOnARowNotBoundAgainSinceTheTrackChangedStartsThatRowsTrack() {
        val main = main()
        val tracks = List(2) { MusicBean().apply { id = "${it + 1}" } }
        fun now() = SharePreferenceUtils.getCurrentMusic(app).id to SharePreferenceUtils.getPlayState(app)
        val list = RecyclerView(main).apply { layoutManager = LinearLayoutManager(main) }
        main.setContentView(list)
        // playNew makes track 1 current before the adapter binds its rows.
        Utils.playNew(app, tracks[0], tracks)
        list.adapter = MusicListAdapterNewK(main, tracks, false)
        idle()
        // Tapping row 2 makes track 2 current, and after the rebind row 1 shows the play icon.
        list.tap(1)
        idle()
        val icon = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.img_status)
        assertEquals(R.drawable.ic_play, shadowOf(icon.drawable).createdFromResId)
        // The track changes elsewhere (the player page) and the rows are not bound again.
        Utils.playNew(app, tracks[0], tracks)
        // Row 2 still holds the bindings from when track 2 was current, yet the tap has to start
        // track 2 and leave it playing.
        list.tap(1)
        assertEquals("2" to true, now())

        // The same case for MusicListAdapterS, with track 1 made current again before the tap.
        list.adapter = MusicListAdapterS(main, tracks.toMutableList())
        idle()
        Utils.playNew(app, tracks[0], tracks)
        list.tap(1)
        assertEquals("2" to true, now())
    }

    @Test
    fun aReusedRowDropsTheMarkOfTheListOrCollectionItShowedBefore() {
        val main = main()
        val track = MusicBean().apply { id = "7" }
        Utils.playNew(app, track, listOf(track))
        val lists = listOf(RingListDetails().apply { musicBeanList.add(track) }, RingListDetails())
        // Two collections parsed from JSON: the first holds track 7 and the second is empty.
        val collects = listOf("[{\"id\":\"7\"}]", "[]").map { Gson().fromJson("""{"type":1,"musicList":$it}""", MusicCollect::class.java) }
        // reused binds one view holder to position 0 and then to position 1, as a recycled row
        // would be bound, and returns one of its views.
        fun <T> BaseQuickAdapter<T, BaseViewHolder>.reused(id: Int): View =
            createViewHolder(FrameLayout(main), 0).also { bindViewHolder(it, 0); bindViewHolder(it, 1) }.getView(id)
        // Position 1 is an empty list, so the mark left over from position 0 must show the
        // unselected color.
        val checked = RingListPopAdapter(lists).apply { setCurrentMusicBean(track) }.reused(R.id.img_checked) as TextView
        assertEquals(ContextCompat.getColor(app, R.color.unselected_color), checked.currentTextColor)
        // Position 1's collection is empty, so the icon must no longer show pause for the playing
        // track 7.
        val status = MusicListCollectAdapterK(main, collects.toMutableList()).reused(R.id.img_status) as ImageView
        assertNotEquals(R.drawable.ic_pause, shadowOf(status.drawable).createdFromResId)
    }

    @Test
    fun thePermissionDialogComesBackWhenTheScreenIsMadeAgain() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        PermissionRequestDialog(mutableListOf(Manifest.permission.CALL_PHONE)).show(screen.get().supportFragmentManager, "PermissionRequestDialog")
        idle()
        val state = Bundle()
        // The saved Bundle is handed to a new activity, as the system does when it recreates a
        // screen, and the dialog fragment is restored from it under the same tag.
        screen.saveInstanceState(state).pause().stop().destroy()
        val again = Robolectric.buildActivity(AppCompatActivity::class.java).setup(state).get()
        assertTrue(again.supportFragmentManager.findFragmentByTag("PermissionRequestDialog") is PermissionRequestDialog)
    }

    @Test
    fun theUsageLimitServiceTellsTheExitReceiverWhenTheMinutesAreUp() {
        // A max_minutes of 1 gives the service a one-minute limit.
        val service = Robolectric.buildService(UsageLimitService::class.java, Intent().putExtra("max_minutes", 1L))
            .create().startCommand(0, 1).get()
        fun exits() = shadowOf(app).broadcastIntents.count { it.component?.className == ExitAppReceiver::class.java.name }
        // Ten seconds in, the minute has not passed, so no exit broadcast has been sent.
        later(10)
        assertEquals(0, exits())
        // The service reads the wall clock: the minute is made to have passed.
        UsageLimitService::class.java.getDeclaredField("usageStartTime").apply { isAccessible = true }
            .set(service, System.currentTimeMillis() - 60_000)
        // After five more seconds of looper time, exactly one broadcast has gone to
        // ExitAppReceiver.
        later(5)
        assertEquals(1, exits())
        // The receiver ran, which its log line under its own tag shows.
        assertTrue(ShadowLog.getLogsForTag("ExitAppReceiver").any { it.msg == "收到退出广播" })
    }

    @Test
    fun theChargerSoundPlaysWhilePluggedInAndABatteryReportWithoutScaleIsHarmless() {
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        // This battery report carries a level but no scale extra, and the service has to take it
        // without failing.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50))
        // The charger track is saved as JSON under ChargeMusic and points at track 2 on the test
        // server.
        SharePreferenceUtils.put(app, "ChargeMusic", """{"id":"2","muTitle":"最热 02","audioUrl":"${serverUrl}audio/2.wav"}""")
        // Plugging the charger in plays the saved track, and unplugging it stops the track.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        await { service.musicPlayer.isPrepare && !service.musicPlayer.isStop }
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        idle()
        assertTrue(service.musicPlayer.isStop)
    }

    @Test
    fun theSmallDialogsReportWhatWasConfirmedAndTheAdOverlayClosesItself() {
        val main = main()
        val said = mutableListOf<String>()
        // TipDialog's sure button calls its listener once.
        TipDialog(main).show("内容", TipDialog.OnEventListener { said += "tip" })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        val edit = UpdataListDialog(main)
        // UpdataListDialog passes the edited text, not the initial text, to its listener.
        edit.show("重命名", 1, "晨间", UpdataListDialog.OnEventListener { said += it })
        edit.binding.tvContentEdit.setText("午后")
        edit.binding.tvSure.performClick()
        assertEquals(listOf("tip", "午后"), said)

        // The loading dialog is still up after 9 seconds and has closed itself by 11 seconds.
        val loading = LoadingAdDialog(main)
        later(9)
        assertTrue(loading.mDia.isShowing)
        later(2)
        assertFalse(loading.mDia.isShowing)
    }

    /** MediaStore as the ringtone job needs it: rows and their MIME types (their files are the streams registered by uri). */
    class MediaProvider : ContentProvider() {
        /**
         * Rows are kept in insert order, and row n has id n.
         */
        val rows = mutableListOf<ContentValues>()

        override fun onCreate() = true

        /**
         * Copies the values, so later changes made by the caller do not alter the stored row.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += ContentValues(values)
            // Ids start at 1: the first insert returns the given uri with 1 appended.
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }

        /**
         * Returns the MIME type stored for that row; an id with no row throws an index error.
         */
        override fun getType(uri: Uri): String? = rows[ContentUris.parseId(uri).toInt() - 1].getAsString(MediaStore.MediaColumns.MIME_TYPE)

        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null

        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0

        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    }
}
