/*
 * Holds one pending resource (id, path, operation type, media type), reports the operation to the
 * server, downloads the file through a DownloadDialog and, for operation type 7, sets the
 * downloaded file as the phone ringtone. The fields are filled either by setResource followed by
 * showAD() or in one step by the four-argument showAD. Both routes end in downloadAndSetWallpaper.
 * showGMRewardAD loads a reward video through HHADSDK and then starts the same download. The
 * constructor reads the saved server config.
 */
package com.evravan.mfctyy.adUtils;

import android.app.Activity;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.hhjz.adlib.HHADSDK;
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;
import com.evravan.mfctyy.bean.MyAppServerConfigInfo;
import com.evravan.mfctyy.dialog.DownloadDialog;
import com.evravan.mfctyy.dialog.LoadingAdDialog;
import com.evravan.mfctyy.net.ServerApi;
import com.evravan.mfctyy.utils.SharePreferenceUtils;
import com.evravan.mfctyy.utils.ToastUtil;
import com.evravan.mfctyy.utils.Utils;

import java.io.File;

public class ADPlayerUtils {
    public String TAG = "Wallpaper";
    public Context context;
    private TTRewardVideoAd mTTRewardVideoAd;
    public ADSDKListener listener;

    public boolean isSignReturn = false;
    public boolean hasEnterVip = false;

    public boolean mIsLoadFail = false;
    public boolean mIsShow = false;
    public boolean isReward = false;
    public boolean isToast = false;
    public MyAppServerConfigInfo configInfo;
    public String resourceId;
    public String path;
    public int operationType;
    public int mediaType;
    public Toast toast;
    public TTFullScreenVideoAd mTTFullScreenVideoAd;
    public LoadingAdDialog loadingAdDialog;
    public CountDownTimer countDownTimer;

    public ADPlayerUtils(Context context) {
        this.context = context;
        configInfo = SharePreferenceUtils.getSystemConfigInfo(context);
        // With no saved config, an empty MyAppServerConfigInfo is used so that configInfo is not
        // left null.
        if (configInfo == null)
            configInfo = new MyAppServerConfigInfo();
        // A 3500 ms timer that ticks every 500 ms; onTick does nothing, and onFinish reads isToast
        // and isReward.
        countDownTimer = new CountDownTimer(3500L, 500L) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (!isToast) {
                    if (isReward) {
                    }
                }
            }
        };
    }

    public void downloadAndSetWallpaper() {
        // TextUtils.isEmpty covers both null and "", so neither a report nor a download happens
        // without a path.
        if (TextUtils.isEmpty(path)) return;

        // The operation is reported before the download begins, so the report goes out whatever
        // the download's outcome.
        ServerApi.postOperation(resourceId, operationType, mediaType);
        new DownloadDialog(context, path, new DownloadDialog.UploadListen() {
            // The cast below requires context to be an Activity; any other Context throws
            // ClassCastException when the download succeeds.
            @Override
            public void success(String path) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The path is checked again on the UI thread: an empty path or a missing
                        // file shows the storage-permission toast and stops before any ringtone is
                        // set.
                        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                            ToastUtil.showToast(context, "下载失败，请检查存储权限是否打开");
                            return;
                        }
                        if (operationType == 7)//设置为来电
                            Utils.setRing(context, RingtoneManager.TYPE_RINGTONE, path, new File(path).getName());
                    }
                });

            }

            @Override
            public void error(String error) {
                ToastUtil.showToast(context, "下载失败！");
            }
        });
    }


    public void setListener(ADSDKListener listener) {
        this.listener = listener;
    }

    public void setResource(String resourceId, String path, int operationType, int mediaType) {
        this.resourceId = resourceId;
        this.path = path;
        this.operationType = operationType;
        this.mediaType = mediaType;
    }

    /**
     * Both resourceId and path must already be set, normally through setResource; if either is
     * empty the call does nothing. When both are set, isSignReturn becomes true before delegating.
     */
    public void showAD() {
        if (TextUtils.isEmpty(resourceId) || TextUtils.isEmpty(path))
            return;
        isSignReturn = true;
        showAD(resourceId, path, operationType, mediaType);
    }

    /**
     * The download starts from both success and error, so a reward video that fails to load still
     * leads to the download; show and skip do nothing.
     */
    public void showGMRewardAD(String csadId, String ttadCode) {

        HHADSDK.loadReward(context, csadId, ttadCode, new ADSDKListener() {
            @Override
            public void show() {

            }

            @Override
            public void success() {
                downloadAndSetWallpaper();
            }

            @Override
            public void error(int errCode, String errMsg) {
                Log.d("zyz", "激励视频 error: " + errCode + " " + errMsg);
                downloadAndSetWallpaper();
            }

            @Override
            public void skip() {

            }
        });

    }

    public void showRewardVideoOnly(ADSDKListener listener) {
        this.listener = listener;
    }

    /**
     * An empty path shows an error toast and leaves the stored fields unchanged; otherwise all
     * four fields are overwritten before the download.
     */
    public void showAD(String resourceId, String path, int operationType, int mediaType) {
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showToast(context, "资源有误");
            return;
        }
        this.resourceId = resourceId;
        this.path = path;
        this.operationType = operationType;
        this.mediaType = mediaType;
        downloadAndSetWallpaper();
    }

    public void showAD(ADSDKListener listener) {
        this.listener = listener;
    }
}
