/*
 * App-wide Android helpers for media, sharing, analytics and playback. The playback methods first
 * record the play state in shared preferences, and playNew also records the current track and
 * list. They then send a broadcast with a fixed action string, and play, pause and playNew also
 * post an UpdateList event on the default EventBus. Other methods add touch feedback to views,
 * register an audio file as a default ringtone, share files through a FileProvider content Uri,
 * style dialogs and activities, and build document URLs.
 */
package com.evravan.mfctyy.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.hhjz.adlib.base.BaseAdApp;
import com.evravan.mfctyy.R;
import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.bean.UpdateList;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * Starts at a random value from 200 to 999, since nextInt(800) yields 0 to 799. Each
     * getRequestCode call returns the current value and then increments it, so successive calls
     * get consecutive codes.
     */
    private static int requestCode = new Random().nextInt(800) + 200;

    public static int getRequestCode(){
        return requestCode ++;
    }

    /**
     * Sends an event with no extra attributes to the analytics agent, and does nothing when
     * context is null.
     */
    public static void postClickEvent(Context context,String eventId){
        if(context != null)
        MobclickAgent.onEventObject(context, eventId, null);
    }

    public static void postEvent(String eventId, HashMap<String,Object> params){
        if (params != null) {
            JSONObject jsonObject=new JSONObject();
            for(String key:params.keySet()){
                try {
                    jsonObject.put(key, params.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void addWoodScale(View srcView, View targetView){

        // A press shrinks the source view to 90% and tilts the target view by -43 degrees; release
        // or cancel restores both. Returning false leaves the event unconsumed, so the view's
        // normal click handling still runs. This listener replaces any touch listener already set
        // on srcView.
        srcView.setOnTouchListener((v, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    System.out.println("addClickScale_ACTION_DOWN");
                    srcView.setScaleX(0.9f);
                    srcView.setScaleY(0.9f);
                    targetView.setRotation(-43);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    System.out.println("addClickScale_ACTION_UP");
                    targetView.setRotation(0);
                    srcView.setScaleX(1f);
                    srcView.setScaleY(1f);
                    break;
                default:
                    break;
            }
            return false;
        });

    }

    public static void addClickScale(View v){

        // Same press feedback as addWoodScale but on one view: 90% while pressed, full size on
        // release or cancel, and the event is not consumed.
        v.setOnTouchListener((v1, event) -> {

            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    System.out.println("addClickScale_ACTION_DOWN");
                    v.setScaleX(0.9f);
                    v.setScaleY(0.9f);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    System.out.println("addClickScale_ACTION_UP");
                    v.setScaleX(1f);
                    v.setScaleY(1f);
                    break;
                default:
                    break;
            }
            return false;
        });

    }

    /**
     * Both overloads treat null and zero length alike.
     */
    public static boolean isEmptyArray(Collection l){
        return l == null || l.size() ==0;
    }

    public static <T> boolean isEmptyArray(T[] ary){
        return ary == null || ary.length ==0;
    }

    /**
     * ringtoneType goes straight to RingtoneManager, while the new media row is always flagged as
     * a ringtone only. A missing source file stops early with a toast and inserts nothing.
     */
    public static void setRing(Context context,int ringtoneType, String filePath, String displayName){
        File sourceFile = new File(filePath);
        if(!sourceFile.exists()){
            ToastUtil.showToast(context, "文件不存在");
            return;
        }

        ContentValues values = new ContentValues();

        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");

        values.put(MediaStore.Audio.Media.IS_RINGTONE, 1);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, 0);
        values.put(MediaStore.Audio.Media.IS_ALARM, 0);
        values.put(MediaStore.Audio.Media.IS_MUSIC, 0);

        ContentResolver resolver = context.getContentResolver();
        // The insert creates an empty audio entry that the copy below fills. The entry becomes the
        // default only after the copy succeeds.
        Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

        // 将源文件内容写入媒体库中新建的条目
        try(
                OutputStream outputStream = resolver.openOutputStream(uri);
                FileInputStream fileInputStream = new FileInputStream(sourceFile);
                ){
            byte[] buff = new byte[1024];
            int length;
            // Copies in 1 KB chunks until read returns -1. Only length bytes of each chunk are
            // written, because the last read may fill the buffer only partly.
            while ((length=fileInputStream.read(buff)) != -1){
                outputStream.write(buff,0,length);
            }
        }catch(Exception e){
            e.printStackTrace();
            // The new entry has no sound: it is removed rather than left in the media library.
            if (uri != null) resolver.delete(uri, null, null);
            ToastUtil.showToast(context, "设置失败");
            return;
        }

        RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType, uri);
        ToastUtil.showToast(context, "设置铃声成功！");
    }

    public static void shareFile(Context context, String savePath) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 文件路径需通过 FileProvider 转为 content Uri
        shareIntent.putExtra(Intent.EXTRA_STREAM, Utils.toUri(context,savePath));
        shareIntent.setType("*/*");//此处可发送多种文件
        context.startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    public static void shareVideo(Context context, String audioPath) {
        Uri shareVideoUri = Utils.toUri(context, audioPath);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareVideoUri);
        shareIntent.setType("audio/*");
        context.startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    public static Uri toUri(Context context,String savePath) {

        // The authority is the package name plus .provider, which has to match a FileProvider
        // declared in the manifest. FileProvider throws IllegalArgumentException for a file
        // outside its configured paths.
        return FileProvider.getUriForFile(context,
                context.getApplicationInfo().packageName + ".provider",
                new File(savePath));
    }

    /**
     * Asks the media scanner to index this one file. The null MIME type leaves the type to be
     * inferred, and the null callback means no completion notice comes back.
     */
    public static void notifyGallery(Context context, File file) {

        //第一个参数Context，第二个参数要连接的文件数组，第三个参数文件类型，第四个参数回调
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()},
                null,
                null);
    }

    public static void setAsBottomDialogAfterShow(AlertDialog bottomDialog) {

        // Returns without change when the dialog has no window. The attributes are read, edited
        // and written back through setAttributes, which is what applies the new size and gravity.
        Window window = bottomDialog.getWindow();
        if (window == null) {
            return;
        }
        //设置背景色为空，底部dialog样式才能铺满屏幕
        window.setBackgroundDrawable(null);

        //设置dialog动画
        window.setWindowAnimations(R.style.BottomDialogAnim);

        //获取属性对象
        WindowManager.LayoutParams attr = window.getAttributes();

        //重新设置属性
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度
        //设置到底部
        attr.gravity = Gravity.BOTTOM;
        //完成最终属性设置
        window.setAttributes(attr);
    }

    public static void play(Context context) {
        // The play flag is saved before the broadcast goes out, and the UpdateList event is posted
        // last.
        SharePreferenceUtils.savePlayState(context, true);
        // 发送播放控制广播
        Intent intent = new Intent();
        intent.setAction("MUSIC_CONTROL_PLAY");
        context.sendBroadcast(intent);
        EventBus.getDefault().post(new UpdateList());
    }
    public static void pause(Context context) {
        SharePreferenceUtils.savePlayState(context, false);
        // 发送播放控制广播
        Intent intent = new Intent();
        intent.setAction("MUSIC_CONTROL_PAUSE");
        context.sendBroadcast(intent);
        EventBus.getDefault().post(new UpdateList());
    }
    /**
     * front and next also mark the state as playing, but unlike play and pause they post no
     * UpdateList event.
     */
    public static void front(Context context) {
        SharePreferenceUtils.savePlayState(context, true);
        // 发送播放控制广播
        Intent intent = new Intent();
        intent.setAction("MUSIC_CONTROL_PLAY_GO_FRONT");
        context.sendBroadcast(intent);
    }
    public static void next(Context context) {
        SharePreferenceUtils.savePlayState(context, true);
        // 发送播放控制广播
        Intent intent = new Intent();
        intent.setAction("MUSIC_CONTROL_PLAY_GO_NEXT");
        context.sendBroadcast(intent);
    }
    public static void playNew(Context context,MusicBean currentBean,List<MusicBean> bList) {
        // The current track and the whole list are stored before broadcasting. The current track
        // also travels in the intent extra MUSIC_PARAMS_CURRENT_DATA.
        SharePreferenceUtils.savePlayState(context, true);
        SharePreferenceUtils.saveCurrentMusic(context, currentBean);
        SharePreferenceUtils.saveMusicPlayList(context,bList);
        // 发送播放控制广播
        Intent intent = new Intent();
        intent.setAction("MUSIC_CONTROL_PLAY_NEW");
        intent.putExtra("MUSIC_PARAMS_CURRENT_DATA", currentBean);
        context.sendBroadcast(intent);
        EventBus.getDefault().post(new UpdateList());
    }

    /**
     * Lets content draw behind a transparent status bar with a stable layout, and hides the
     * support action bar when the activity has one.
     */
    public static void setActivityBarStyle(AppCompatActivity activity) {
        //沉浸式状态栏
        activity.getWindow ().getDecorView ().setSystemUiVisibility (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActionBar actionBar = activity.getSupportActionBar();
        if(actionBar != null){
            actionBar.hide();
        }
    }

    public static String getUserServiceUrl(Context context){
        String url = "https://agreement.example/util/yhxy.html";
        if("huawei".equals(BaseAdApp.app.getFlavor())){
            url = "https://agreement.example/util/yhxy.html";
        }else if("honor".equals(BaseAdApp.app.getFlavor())){
            url = "https://agreement.example/util/yhxy.html";
        }
        // The query adds the app name from resources, a fixed theme value and recommended=0 to the
        // chosen base address.
        return url+"?appName="+context.getString(R.string.app_name)+"&appTheme="+"Example Co"+"&recommended="+0;
    }
    public static String getSecretServiceUrl(Context context){
        String url = "https://agreement.example/util/ysxy.html";
        if("huawei".equals(BaseAdApp.app.getFlavor())){
            url = "https://agreement.example/util/ysxy.html";
        }else if("honor".equals(BaseAdApp.app.getFlavor())){
            url = "https://agreement.example/util/ysxy.html";
        }
        return url+"?appName="+context.getString(R.string.app_name)+"&appTheme="+"Example Co"+"&recommended="+0;
    }

    public static String getWorkName(int year,int month) {

        // The month is not zero-padded, so month 3 gives a suffix of -3 rather than -03.
        return String.valueOf(year)+"-"+month;

    }
}
