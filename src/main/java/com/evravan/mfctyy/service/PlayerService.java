/*
 * Plays a playlist in the background in response to broadcast commands, steps between tracks
 * according to a saved loop mode, runs a sleep countdown, and plays a chosen track when a charger
 * is plugged in. onCreate registers one receiver for the app's own control actions and one for
 * power events, and creates the MusicPlayer whose completion and error callbacks feed back into
 * goNext. The playlist, the current track and the loop mode are state shared by the receivers and
 * the track-stepping methods. goFront and goNext locate the current track by title, pick a
 * neighbour, persist it and announce it by broadcast and EventBus. The countdown ticks once a
 * second on the main thread and pauses playback when it runs out.
 */
package com.evravan.mfctyy.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.evravan.mfctyy.MusicPlayerSdk;
import com.evravan.mfctyy.R;
import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.bean.UpdateList;
import com.evravan.mfctyy.bean.UpdateMusicTime;
import com.evravan.mfctyy.utils.MusicPlayer;
import com.evravan.mfctyy.utils.SharePreferenceUtils;
import com.evravan.mfctyy.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PlayerService extends Service {

    public String TAG = "PlayerService";
    /**
     * Playlist, loaded from preferences only when a MUSIC_CONTROL_PLAY_NEW broadcast arrives;
     * while it is null or empty, goFront and goNext only restart the player.
     */
    public List<MusicBean> list;
    public MusicPlayer musicPlayer;
    /**
     * The field is overwritten from preferences at the start of goFront and goNext, so a value
     * only takes effect for stepping once it is saved; any value other than 0, 1 or 2 falls to the
     * default branch and replays the same position.
     */
    public int loopType = 0;// 0为列表循环   1：单曲循环  2：随机播放
    public ControlReceiver controlReceiver;
    public BatteryReceiver batteryReceiver;
    public static final int MANAGER_NOTIFICATION_ID = 4097;
    public Observer<Long> observer;
    /**
     * Set in the countdown observer's onSubscribe; disposed when a new countdown starts and in
     * onDestroy.
     */
    public Disposable autoCloseDisposable;
    /**
     * Checked by the countdown's takeWhile on every tick; true ends the stream, either because a
     * time of 0 was requested or because the countdown ran out.
     */
    public boolean isStopKnock = false;
    /**
     * Total countdown length in milliseconds, sent back unchanged with every tick broadcast.
     */
    public long autoCloseTime = 0;
    /**
     * Remaining milliseconds, reduced by 1000 on each one-second tick.
     */
    public long countDownTime = 0;
    /**
     * Track that goFront and goNext step from; matched against the playlist by title, not by
     * identity.
     */
    public MusicBean currentInfo;
    /**
     * Starts true and is set again when a charger connection starts playback; manual playing or
     * skipping clears it, so unplugging pauses only playback that the charger started.
     */
    public boolean isPlayKnock = true;

    /**
     * Returns null, so the service can only be started, not bound.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction("MUSIC_CONTROL_PLAY");
        filter.addAction("MUSIC_CONTROL_PAUSE");
        filter.addAction("MUSIC_CONTROL_PLAY_NEW");
        filter.addAction("MUSIC_CONTROL_PLAY_SEEK_TO_PROGRESS");
        filter.addAction("MUSIC_CONTROL_PLAY_GO_FRONT");
        filter.addAction("MUSIC_CONTROL_PLAY_GO_NEXT");
        filter.addAction("MUSIC_CONTROL_PLAY_LOOP_TYPE");
        filter.addAction("MUSIC_CONTROL_SET_AUTO_CLOSE");
        controlReceiver = new ControlReceiver();
        // RECEIVER_NOT_EXPORTED limits these control actions to broadcasts sent from within the
        // app.
        ContextCompat.registerReceiver(this, controlReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        registerBatteryReceiver();
        // Completion advances through goNext, so the loop mode decides what plays after a track
        // ends.
        musicPlayer = new MusicPlayer(PlayerService.this, new MusicPlayer.OnPlayListener() {
            @Override
            public void complete() {
                goNext();
            }

            @Override
            public void error(String message) {
                Intent intent = new Intent();
                intent.setAction("MUSIC_AUTO_PLAY_ERROR");
                intent.putExtra("MUSIC_PARAMS_ERROR_MESSAGE", message);
                sendBroadcast(intent);
                // In single-track mode (1) no skip happens, because goNext would only select the
                // same position again; an empty or missing playlist also stops the skip.
                if (loopType != 1) {
                    if (list != null && list.size() > 0) {
                        goNext();
                    }
                }
            }

            @Override
            public void playing(int position, int duration) {
                // Each progress callback is forwarded to EventBus subscribers as an
                // UpdateMusicTime carrying position and duration.
                EventBus.getDefault().post(new UpdateMusicTime(position, duration));
            }
        });
    }

    private void addForegroundNotification() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        createNotificationChannel();
        String WelcomeStr = "欢迎使用";

        int icon = R.mipmap.ic_launcher;
        Notification notification = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(icon)
                .setLargeIcon(((BitmapDrawable) getResources().getDrawable(icon)).getBitmap())
                .setContentTitle(WelcomeStr + getString(R.string.app_name))
                .setContentText("正在强力守护您的来电秀")
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, getStartAppIntent(getApplicationContext()), PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(false)
                .build();
        startForeground(MANAGER_NOTIFICATION_ID, notification);

    }

    private static final String NOTIFICATION_CHANNEL_ID = "PlayerRingService";

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Name", importance);
            channel.setDescription("Description");
            channel.setShowBadge(false);//设置长按桌面图标时，不显示通知记录
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }


    private Intent getStartAppIntent(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(Utils.getApp().getPackageName());
        if (intent != null) {
            // FLAG_ACTIVITY_RESET_TASK_IF_NEEDED 保证启动activity时的栈是一个全新的栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        return intent;
    }


    /**
     * 上一首
     */
    private void goFront() {
        loopType = SharePreferenceUtils.getLoopMode(MusicPlayerSdk.getmInstance());
        // A manual step means playback is no longer charger-started, so a later unplug will not
        // pause it; unlike goNext, this flag is cleared even when the player is not yet prepared.
        isPlayKnock = false;
        // Stepping is refused with a loading toast until the player reports it is prepared.
        if (musicPlayer.isPrepare()) {
            if (list == null || list.isEmpty() || currentInfo == null) {
                musicPlayer.restart();
                return;
            }
            // The first title match wins; if no title matches, position stays 0, so stepping back
            // from an unknown track goes to the last one.
            int position = 0;
            for (int i = 0; i < list.size(); i++) {
                if (currentInfo.getMuTitle().equals(list.get(i).getMuTitle())) {
                    position = i;
                    break;
                }
            }
            int startPosition;
            switch (loopType) {
                case 2:
                    // Random mode can select the current track again.
                    startPosition = new Random().nextInt(list.size());
                    break;
                case 0:
                    // Steps back with wraparound, e.g. position 0 in a list of 4 gives -1, which
                    // becomes 3.
                    startPosition = position - 1;
                    if (startPosition < 0) {
                        startPosition = list.size() - 1;
                    }
                    break;
                case 1:
                    startPosition = position;
                    musicPlayer.restart();
                    break;
                default:
                    startPosition = position;
                    break;
            }
            // The chosen track is saved to preferences before playing it, then announced by a
            // MUSIC_AUTO_PLAY_NEW broadcast carrying the track and by an UpdateList event.
            currentInfo = list.get(startPosition);
            SharePreferenceUtils.saveCurrentMusic(PlayerService.this, currentInfo);
            musicPlayer.playAudio(list.get(startPosition).getAudioUrl());
            Intent intent = new Intent();
            intent.setAction("MUSIC_AUTO_PLAY_NEW");
            intent.putExtra("MUSIC_PARAMS_CURRENT_DATA", list.get(startPosition));
            sendBroadcast(intent);
            EventBus.getDefault().post(new UpdateList());

        } else {
            ToastUtil.showToast(this, "加载中，请稍等...");
        }
    }

    /**
     * 下一首
     */
    private void goNext() {
        // Same lookup and announcement as goFront, stepping forward instead of back.
        loopType = SharePreferenceUtils.getLoopMode(MusicPlayerSdk.getmInstance());
        if (musicPlayer.isPrepare()) {
            isPlayKnock = false;
            Log.d(TAG, "播放列表list:" + (list == null) + "");
            Log.d(TAG, "播放列表currentInfo:" + (currentInfo == null) + "");
            // Without a playlist, with an empty one, or without a current track there is nothing to
            // step to, so the same track is restarted.
            if (list == null || list.isEmpty() || currentInfo == null) {
                musicPlayer.restart();
                return;
            }
            // A title that is not found leaves position at 0, so the next track is index 1, or
            // index 0 again in a one-track list.
            int position = 0;
            for (int i = 0; i < list.size(); i++) {
                if (currentInfo.getMuTitle().equals(list.get(i).getMuTitle())) {
                    position = i;
                    break;
                }
            }
            Log.d(TAG, "播放列表共" + list.size() + "首");
            Log.d(TAG, "结束播放第" + position + "首");
            Log.d(TAG, "播放模式" + loopType + "");
            int startPosition;
            switch (loopType) {
                case 2:
                    startPosition = new Random().nextInt(list.size());
                    break;
                case 0:
                    // Steps forward with wraparound, e.g. position 3 in a list of 4 gives 4, which
                    // is not below the size, so playback returns to index 0.
                    startPosition = position + 1;
                    if (startPosition >= list.size()) {
                        startPosition = 0;
                    }
                    break;
                case 1:
                    startPosition = position;
                    musicPlayer.restart();
                    break;
                default:
                    startPosition = position;
                    break;
            }
            Log.d(TAG, "开始播放第" + startPosition + "首");
            currentInfo = list.get(startPosition);
            SharePreferenceUtils.saveCurrentMusic(PlayerService.this, currentInfo);
            musicPlayer.playAudio(list.get(startPosition).getAudioUrl());
            Intent intent = new Intent();
            intent.setAction("MUSIC_AUTO_PLAY_NEW");
            intent.putExtra("MUSIC_PARAMS_CURRENT_DATA", list.get(startPosition));
            sendBroadcast(intent);
            EventBus.getDefault().post(new UpdateList());

        } else {
            ToastUtil.showToast(this, "加载中，请稍等...");
        }
    }

    /**
     * Actions that read extras through getExtras() expect the sender to attach them; keys missing
     * from a present bundle read as 0.
     */
    public class ControlReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("MUSIC_CONTROL_PLAY".equals(action)) {
                musicPlayer.play();
            } else if ("MUSIC_CONTROL_PAUSE".equals(action)) {
                Log.d("zyzzyz", "onReceive: ");
                musicPlayer.pause();
            } else if ("MUSIC_CONTROL_PLAY_NEW".equals(action)) {
                // A track without an audio URL is ignored. The playlist is reloaded from
                // preferences here so that goFront and goNext step within the saved list around
                // this track.
                MusicBean data = (MusicBean) intent.getExtras().get("MUSIC_PARAMS_CURRENT_DATA");
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getAudioUrl())) {
                        isPlayKnock = false;
                        currentInfo = data;
                        list = SharePreferenceUtils.getMusicPlayList(context);
                        musicPlayer.playAudio(currentInfo.getAudioUrl());
                    }

                }
            } else if ("MUSIC_CONTROL_PLAY_SEEK_TO_PROGRESS".equals(action)) {
                // A missing progress extra reads as 0, seeking to the start.
                int position = intent.getExtras().getInt("MUSIC_PARAMS_SET_PROGRESS");
                musicPlayer.seekTo(position);
            } else if ("MUSIC_CONTROL_PLAY_GO_FRONT".equals(action)) {
                goFront();
            } else if ("MUSIC_CONTROL_PLAY_GO_NEXT".equals(action)) {
                goNext();
            } else if ("MUSIC_CONTROL_PLAY_LOOP_TYPE".equals(action)) {
                // The mode is saved as well as set, because goFront and goNext read it back from
                // preferences rather than using this field.
                loopType = intent.getExtras().getInt("MUSIC_PARAMS_LOOP_TYPE");
                SharePreferenceUtils.saveLoopMode(MusicPlayerSdk.getmInstance(), loopType);
            } else if ("MUSIC_CONTROL_SET_AUTO_CLOSE".equals(action)) {
                // A missing extra reads as 0, which cancels any running countdown.
                long time = intent.getExtras().getLong("MUSIC_PARAMS_AUTO_CLOSE");
                autoClose(time);
            }
        }
    }

    /**
     * 定时关闭音乐
     *
     * @param time
     */
    private void autoClose(long time) {
        // Time is in milliseconds, matching the 1000 subtracted on each one-second tick.
        autoCloseTime = time;
        countDownTime = time;

        // Disposing cancels the running countdown, so only the new one counts down.
        if (autoCloseDisposable != null) {
            autoCloseDisposable.dispose();
        }
        // With 0 the flag is already set when the first tick arrives one second later, so
        // takeWhile ends the stream before onNext runs and the call only cancels.
        if (time == 0) {
            isStopKnock = true;
        } else {
            isStopKnock = false;
        }
        observer = new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                autoCloseDisposable = d;
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                // For a time of 5000, ticks one to four broadcast 4000, 3000, 2000 and 1000
                // remaining, and the fifth reaches 0 and pauses.
                countDownTime -= 1000;
                // On expiry the saved countdown switch and play state are turned off. Setting the
                // flag makes the next tick fail takeWhile, which ends the stream, and listeners
                // are told through MUSIC_AUTO_PAUSE and UpdateList.
                if (countDownTime <= 0) {
                    SharePreferenceUtils.saveTimeCountDownSwitch(PlayerService.this, false);
                    isStopKnock = true;
                    Intent intent = new Intent();
                    intent.setAction("MUSIC_AUTO_PAUSE");
                    sendBroadcast(intent);
                    musicPlayer.pause();
                    SharePreferenceUtils.savePlayState(PlayerService.this, false);
                    EventBus.getDefault().post(new UpdateList());
                    return;
                }
                // Each tick sends both the total and the remaining time.
                Intent intent = new Intent();
                intent.setAction("MUSIC_AUTO_CLOSE_TIME_COUNT_DOWN");
                intent.putExtra("MUSIC_PARAMS_AUTO_CLOSE", autoCloseTime);
                intent.putExtra("MUSIC_PARAMS_AUTO_CLOSE_TIME", countDownTime);
                sendBroadcast(intent);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // Ticks are produced on the io scheduler but delivered on the main thread. onNext
        // therefore touches the player and the shared fields on the same thread as the broadcast
        // receivers.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .takeWhile(new Predicate<Long>() {
                    @Override
                    public boolean test(@NonNull Long aLong) throws Exception {
                        return !isStopKnock;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public class BatteryReceiver extends BroadcastReceiver {
        /**
         * Private, so instances come only from registerBatteryReceiver.
         */
        private BatteryReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                Log.d("battery", "receive the battery's change,action is:" + action);
                //当前的电量  //系统中当前电池电量的整数级别
                int level = intent.getIntExtra("level", 0);
                Log.d("battery", "the battery level is:" + level);
                //电池电量的最大值
                int scale = intent.getIntExtra("scale", 100);
                //百分比的值
                int precent = level * 100 / scale;
                //当前的电压
                int voltage = intent.getIntExtra("voltage", 0);
                //当前的温度
                int temperature = intent.getIntExtra("temperature", 0);
                //当前的状态
                int status = intent.getIntExtra("status", 3);
                //连接到充电器的种类。 Constant value: 0 (none), 1 (ac), or 2 (usb).
                int plugged = intent.getIntExtra("plugged", 2);
                //充电方式
                System.out.println("充电方式:" + plugged);
                
            } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
                Log.d("battery", "the usb is connected");
                // The saved charge track plays only if one is saved, the charge-voice switch is
                // on, and the player reports it is stopped, so a plug-in does not replace playback
                // that is under way.
                MusicBean musicInfo = SharePreferenceUtils.getChargeMusic(context);
                boolean chargeVoiceSwitch = SharePreferenceUtils.getChargeVoiceSwitch(context);
                if (musicInfo != null && chargeVoiceSwitch) {
                    if (musicPlayer.isStop()) {
                        isPlayKnock = true;
                        musicPlayer.playAudio(musicInfo.getAudioUrl());
                    }
                }
            } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                Log.d("battery", "the usb is disconnected");
                // Pauses only while the flag is set and the player is not stopped; clearing the
                // flag makes a repeated unplug do nothing.
                if (isPlayKnock && !musicPlayer.isStop()) {
                    musicPlayer.pause();
                    isPlayKnock = false;
                }
            }
        }
    }

    /**
     * Both receivers are unregistered and the countdown disposed, so no broadcast or tick reaches
     * the player after the service is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controlReceiver != null) {
            unregisterReceiver(controlReceiver);
        }
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
        if (autoCloseDisposable != null) {
            autoCloseDisposable.dispose();
        }
    }

    /**
     * Registered without the not-exported flag because these actions are system broadcasts;
     * ACTION_BATTERY_CHANGED is sticky, so its last value is delivered at once on registration.
     */
    private void registerBatteryReceiver() {
        batteryReceiver = new BatteryReceiver();
        //注册广播接收者，监听电量变化
        IntentFilter filter = new IntentFilter();
        //接收充电广播
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        //接收放电广播
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        //接收电量变化的广播
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, filter);
    }

}
