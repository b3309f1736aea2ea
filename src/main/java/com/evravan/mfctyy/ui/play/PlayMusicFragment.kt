/*
 * Drives the now-playing screen, showing a track held in SharePreferenceUtils or fetching a server
 * list and starting it. Buttons act through Utils calls or broadcasts, and do not update most
 * views directly; they are refreshed from persisted state on resume and on EventBus events
 * (UpdateList, UpdateMusicTime, SetRing). EventBus registration happens in initView and is undone
 * in onDestroy. Setting a ringtone needs several grants: hasSetRingAllPermission collects the
 * missing ones and, after the user confirms, loads them onto permissionStack. applyPermission then
 * handles one entry per call, and each SetRing event moves the chain on by one step.
 */
package com.evravan.mfctyy.ui.play

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.SeekBar

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat

import com.evravan.mfctyy.BR
import com.evravan.mfctyy.R
import com.evravan.mfctyy.adUtils.ADPlayerUtils
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.bean.MusicListBean
import com.evravan.mfctyy.bean.PlayCollectionEvent
import com.evravan.mfctyy.bean.RefreshFavoriteEvent
import com.evravan.mfctyy.bean.SetRing
import com.evravan.mfctyy.bean.UpdateList
import com.evravan.mfctyy.bean.UpdateMusicTime
import com.evravan.mfctyy.databinding.ActivityPlayerPageBinding
import com.evravan.mfctyy.dialog.PermissionCheckDialog
import com.evravan.mfctyy.dialog.PermissionRequestDialog
import com.evravan.mfctyy.dialog.RankMusicDialog
import com.evravan.mfctyy.dialog.SetKnockTimePopWindow
import com.evravan.mfctyy.net.ServerApi
import com.evravan.mfctyy.net.interceptors.OnResponseListener
import com.evravan.mfctyy.service.PlayerService
import com.evravan.mfctyy.utils.ImageUtils
import com.evravan.mfctyy.utils.SharePreferenceUtils
import com.evravan.mfctyy.utils.StringUtils
import com.evravan.mfctyy.utils.Utils
import com.svkj.basemvvm.base.MvvmFragment

import java.util.Stack

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("SetTextI18n")
class PlayMusicFragment : MvvmFragment<ActivityPlayerPageBinding, PlayMusicViewModel>() {
    /**
     * Continuous spin of the cover, created in play() and cancelled in pause(). It stays null
     * until play() first runs.
     */
    var cdAnimation: RotateAnimation? = null
    /**
     * Index into both loopTypes and loopTypeResources, so it must stay in 0..2. It is reloaded
     * from getLoopMode in onResume and on UpdateList.
     */
    var loopIndex = 0
    /**
     * Last position the user dragged to, sent to the player as MUSIC_PARAMS_SET_PROGRESS.
     */
    var progress = 0
    /**
     * Matched by position with loopTypeResources, so both lists must keep the same length and
     * order.
     */
    var loopTypes: ArrayList<Int> = ArrayList(listOf(0, 1, 2))
    var loopTypeResources: ArrayList<Int> = ArrayList(
        listOf(R.drawable.ic_player_loop_bt_list_type, R.drawable.ic_player_loop_bt_single_type, R.drawable.btn_random)
    )
    var adPlayerUtils: ADPlayerUtils? = null
    /**
     * Pending permission steps. They are pushed in reverse by the confirm handler in
     * hasSetRingAllPermission and popped one at a time by applyPermission.
     */
    var permissionStack = Stack<String>()
    override fun getViewModel(): PlayMusicViewModel {
        return provideViewModel(PlayMusicViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_player_page
    }

    /**
     * Shows the stored track only when it has a title and the stored state says it is playing.
     * Otherwise a fresh list is fetched and played, so a stored but paused track is replaced.
     */
    override fun initData() {
        val currentMusic = SharePreferenceUtils.getCurrentMusic(requireContext())
        if (currentMusic.muTitle.isNullOrEmpty()) {
            getRingList()
        } else {
            val playState = SharePreferenceUtils.getPlayState(
                requireContext()
            )
            if (playState) {
                updateInfo(currentMusic)
            } else {
                getRingList()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initListener() {
        mViewDataBinding.imgPlay.setOnClickListener {
            // Decides from the persisted play state, not from the button's selected flag. That
            // flag is only updated later, in onResume or on UpdateList.
            if (SharePreferenceUtils.getPlayState(requireContext())) {
                Utils.pause(requireContext())
            } else {
                Utils.play(requireContext())
            }
        }
        mViewDataBinding.imgCollect.setOnClickListener {
            //收藏
            val currentMusic = SharePreferenceUtils.getCurrentMusic(requireContext())
            // Flips the like flag and writes it to both the current-music store and the collection
            // store. It then posts RefreshFavoriteEvent so favourite lists can reload.
            currentMusic.isLike = !currentMusic.isLike
            SharePreferenceUtils.saveCurrentMusic(requireContext(), currentMusic)
            mViewDataBinding.imgCollect.isSelected = currentMusic.isLike
            SharePreferenceUtils.toggleCollect(requireContext(), currentMusic)
            EventBus.getDefault().post(RefreshFavoriteEvent())
        }
        mViewDataBinding.imgFront.setOnClickListener {
            val musicPlayList = SharePreferenceUtils.getMusicPlayList(requireContext())
            // With an empty play queue, previous and next fall back to loading and playing a
            // server list.
            if (musicPlayList.isEmpty()) {
                getRingList()
            } else {
                Utils.front(requireContext())
            }
        }
        mViewDataBinding.imgNext.setOnClickListener {
            val musicPlayList = SharePreferenceUtils.getMusicPlayList(requireContext())
            if (musicPlayList.isEmpty()) {
                getRingList()
            } else {
                Utils.next(requireContext())
            }
        }
        mViewDataBinding.imgMenu.setOnClickListener {
            RankMusicDialog(
                requireContext(),
                SharePreferenceUtils.getMusicPlayList(requireContext())
            ).show()
        }
        mViewDataBinding.imgLoop.setOnClickListener {
            loopIndex += 1 //列表循环，单一循环，随机播放
            // Wraps the index, so from 2 it goes to 3, which equals the size, and resets to 0.
            if (loopIndex == loopTypes.size) loopIndex = 0
            mViewDataBinding.imgLoop.setImageResource(loopTypeResources[loopIndex])
            val intent = Intent()
            intent.action = "MUSIC_CONTROL_PLAY_LOOP_TYPE"
            // Sends the loop type value rather than the index; with 0, 1 and 2 the two are the
            // same.
            intent.putExtra("MUSIC_PARAMS_LOOP_TYPE", loopTypes[loopIndex])
            requireContext().sendBroadcast(intent)
        }
        mViewDataBinding.tvSetRing.setOnClickListener {
            // The ad is shown only when every permission is already granted. Otherwise this click
            // only starts the permission dialog flow, and the user must tap again afterwards.
            if (hasSetRingAllPermission()) {
                val current = SharePreferenceUtils.getCurrentMusic(requireContext())
                adPlayerUtils?.showAD(current.id, current.audioUrl, 7, 1)
            }
        }
        mViewDataBinding.imgKnock.setOnClickListener {
            // The time picked in the popup is forwarded to the player as the auto-close extra.
            SetKnockTimePopWindow(requireActivity(), it) { time ->
                requireContext().sendBroadcast(Intent("MUSIC_CONTROL_SET_AUTO_CLOSE").putExtra("MUSIC_PARAMS_AUTO_CLOSE", time))
            }
        }
    }

    override fun initView(view: View) {
        // Starts the player service that receives the MUSIC_CONTROL_* broadcasts sent from this
        // screen.
        requireActivity().startService(Intent(activity, PlayerService::class.java))
        EventBus.getDefault().register(this)
        adPlayerUtils = ADPlayerUtils(requireContext())
    }

    override fun getBindingVariable(): Int {
        return BR.playMusicActivityViewModel
    }

    override fun onDestroy() {
        // Pairs with the register call in initView, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: UpdateList) {
        // getLoopMode is used directly as a list index; a stored value outside 0..2 would throw on
        // the resource lookup.
        loopIndex = SharePreferenceUtils.getLoopMode(requireContext())
        mViewDataBinding.imgLoop.setImageResource(loopTypeResources[loopIndex])
        mViewDataBinding.imgPlay.isSelected = SharePreferenceUtils.getPlayState(requireContext())
        val currentMusic = SharePreferenceUtils.getCurrentMusic(requireContext())
        updateInfo(currentMusic)
    }

    override fun onResume() {
        super.onResume()
        // Same resync as the UpdateList handler, except that track info and the animations are
        // refreshed only while the stored state is playing.
        loopIndex = SharePreferenceUtils.getLoopMode(requireContext())
        mViewDataBinding.imgLoop.setImageResource(loopTypeResources[loopIndex])
        val currentMusic = SharePreferenceUtils.getCurrentMusic(requireContext())
        mViewDataBinding.imgPlay.isSelected = SharePreferenceUtils.getPlayState(requireContext())
        if (SharePreferenceUtils.getPlayState(requireContext())) {
            updateInfo(currentMusic)
        }
    }

    /**
     * On success this saves the full list as the music list and trims the play queue to the first
     * 10. For example, 25 results are saved, 10 are queued, and item 0 plays. An empty result or
     * an error leaves everything unchanged.
     */
    private fun getRingList() {
        ServerApi.getMusic(0, 0, object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                if (data != null) {
                    var list = (data as MusicListBean).list
                    if (list.isEmpty()) return
                    SharePreferenceUtils.saveMusicList(requireContext(), list)
                    if (list.size > 10) {
                        list = list.take(
                            10
                        ) as ArrayList<MusicBean>
                    }
                    Utils.playNew(requireContext(), list[0], list)
                    // Posted to imgCover so the UI update runs on its message queue, after any
                    // pending layout.
                    mViewDataBinding.imgCover.post { updateInfo(list[0]) }
                }
            }

            override fun onError(errCode: String?, errMsg: String?, data: String?) {}
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: SetRing) {
        // Each SetRing event advances the permission chain by one step.
        applyPermission()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCollectEvent(event: PlayCollectionEvent) {
    }

    private fun applyPermission() {
        // An empty stack means the chain is finished and there is nothing to do.
        if (permissionStack.size == 0) return
        val pop = permissionStack.pop()
        if (pop == "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION") {
            // All-files access exists only from Android R, so older versions skip it, and it is
            // also skipped when already granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()) {
                return
            }
            val intent = Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION")
            startActivityForResult(intent, 200)
        } else if (pop == Manifest.permission.READ_EXTERNAL_STORAGE) {
            // READ and WRITE were pushed as an adjacent pair with READ on top. This second pop
            // discards WRITE so both are requested in a single dialog.
            permissionStack.pop()
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 200
            )
        } else if (pop == Manifest.permission.CALL_PHONE) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.CALL_PHONE),
                200
            )
        }else if (pop == "android.settings.action.MANAGE_WRITE_SETTINGS"){
            val dialog = PermissionCheckDialog()
            // The message tells the user that setting a ringtone requires allowing changes to
            // system settings.
            dialog.content = "设置铃声需要允许修改系统配置"
            dialog.onClick = object : PermissionCheckDialog.OnClickListener {
                override fun onCommitClicked() {
                    val intent =
                        Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
                    // The package URI opens the write-settings page for this app directly.
                    intent.data =
                        Uri.parse("package:" + requireActivity().packageName)
                    // Needed because startActivity is called from a context that may not be an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    requireContext().startActivity(intent)
                }
            }
            dialog.show(requireActivity().supportFragmentManager, "dialog")
        }
    }

    /**
     * 动态权限申请
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun hasSetRingAllPermission(): Boolean {
        // Clears steps left over from an earlier, unfinished attempt.
        permissionStack.clear()
        val permissionList: MutableList<String> = ArrayList()
        //1.所有文件访问权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            permissionList.add("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION")
        }
        //2.读取sd卡权限
        //3.写内存卡权限
        if (requireContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
            requireContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        //4.拨打电话 android.permission.CALL_PHONE
        if (requireContext().checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionList.add(Manifest.permission.CALL_PHONE)
        }

        //5.修改系统设置  android.settings.action.MANAGE_WRITE_SETTINGS
        if (!Settings.System.canWrite(requireContext())) {
            // Settings.ACTION_MANAGE_WRITE_SETTINGS has the same string value that applyPermission
            // compares against.
            permissionList.add(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        }
        if (permissionList.isEmpty()) {
            return true
        }
        val dialog = PermissionRequestDialog(permissionList)
        dialog.listener = object : PermissionRequestDialog.OnEventListener {
            override fun onConfirm() {
                // Pushes in reverse so permissionList[0] ends up on top. For example, a list of
                // [files, READ, WRITE, CALL] pops files first. Only that first step runs here; the
                // rest wait for SetRing events.
                var i = permissionList.size - 1
                while (i >= 0) {
                    permissionStack.push(permissionList[i])
                    --i
                }
                applyPermission()
            }
        }
        dialog.show(requireActivity().supportFragmentManager, "PermissionRequestDialog")
        // Returning false makes the caller skip the ringtone action for this click.
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: UpdateMusicTime) {
        // max is set before progress because SeekBar clamps progress to the current max.
        mViewDataBinding.seekBar.max = bean.duration
        mViewDataBinding.seekBar.progress = bean.progress
        mViewDataBinding.tvCurrentTime.text = StringUtils.getMusicTime(bean.progress)
        mViewDataBinding.tvTotalTime.text = StringUtils.getMusicTime(bean.duration)
    }

    private fun pause() {
        // Swings imgRead back from 20° to 0 over one second, and fillAfter keeps it at rest.
        val animation = RotateAnimation(20f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 1000
        animation.fillAfter = true
        mViewDataBinding.imgRead.startAnimation(animation)
        if (cdAnimation == null) return
        if (cdAnimation != null) cdAnimation!!.cancel()
    }

    private fun play() {
        // Swings imgRead from 0 to 20°, the reverse of pause().
        val animation = RotateAnimation(0f, 20f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 1000
        animation.fillAfter = true
        mViewDataBinding.imgRead.startAnimation(animation)
        // The spin covers 36000° (100 turns) over 600,000 ms, which is one turn every 6 seconds,
        // and repeats indefinitely. Each call replaces the previous animation object.
        cdAnimation = RotateAnimation(
            0f,
            360f * 100,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        cdAnimation!!.fillAfter = true
        cdAnimation!!.setDuration((1000 * 10 * 60).toLong())
        cdAnimation!!.repeatCount = Animation.INFINITE
        mViewDataBinding.imgCover.startAnimation(cdAnimation)
    }

    /**
     * Fills title, author and like state, then ends by running the play or pause animation that
     * matches the stored play state.
     */
    private fun updateInfo(musicBean: MusicBean) {
        mViewDataBinding.imgCollect.isSelected = musicBean.isLike
        mViewDataBinding.title.text = musicBean.muTitle
        mViewDataBinding.tvAuthor.text = musicBean.signer
        // After a post, copies the cover's height layout parameter into its width so the cover is
        // square.
        mViewDataBinding.imgCover.post {
            val layoutParams = mViewDataBinding.imgCover.layoutParams
            val marginLayoutParams = layoutParams as ConstraintLayout.LayoutParams
            marginLayoutParams.width = marginLayoutParams.height
            mViewDataBinding.imgCover.layoutParams = marginLayoutParams
        }
        // The listener is replaced on every call. Only releasing the thumb sends a seek, and it
        // uses the bar's progress, which is in the same units as UpdateMusicTime.
        mViewDataBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                this@PlayMusicFragment.progress = seekBar.progress
                val intent = Intent()
                intent.action = "MUSIC_CONTROL_PLAY_SEEK_TO_PROGRESS"
                intent.putExtra("MUSIC_PARAMS_SET_PROGRESS", this@PlayMusicFragment.progress)
                requireContext().sendBroadcast(intent)
            }
        })
        val muImg = musicBean.muImg
        // A null or empty image URL falls back to the default drawable instead of loading an
        // image.
        if (muImg != null && muImg.isNotEmpty()) {
            ImageUtils.loadCircleImage(requireContext(), muImg, mViewDataBinding.imgCover)
        } else {
            mViewDataBinding.imgCover.setImageResource(R.drawable.icon_head_default)
        }
        if (SharePreferenceUtils.getPlayState(requireContext())) {
            play()
        } else {
            pause()
        }
    }
}
