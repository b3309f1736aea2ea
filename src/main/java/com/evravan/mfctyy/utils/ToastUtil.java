/*
 * Shows short messages through Toast in three ways: a fresh toast posted to the main looper, a
 * fresh toast shown directly, and one shared toast. The shared toast is reused, so a new message
 * replaces the current one instead of queueing behind it. The timed variant shows the shared toast
 * again every three seconds until a second timer cancels it.
 */
package com.evravan.mfctyy.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtil {

    /**
     * Created from the context of the first showToast call that reaches it, then reused
     * afterwards.
     */
    public static Toast mToast;

    public static void showToastOnUi(@Nullable Context context, String msg){

        if(context == null){
            return;
        }

        Handler mainHandler = new Handler(context.getMainLooper());
        mainHandler.post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());

    }

    public static void showToast2(@Nullable Context cxt, String msg) {

        if(cxt == null){
            return;
        }

        Toast.makeText(cxt, msg, Toast.LENGTH_SHORT).show();

    }

    public static void showToast(Context cxt, String msg) {

        if(cxt == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Messages longer than ten characters get the long duration; ten or fewer stay short.
        int duration = msg.length() > 10 ? Toast.LENGTH_LONG: Toast.LENGTH_SHORT;
        if (mToast == null) {
            mToast = Toast.makeText(cxt, msg,
                    duration);
        } else {
            mToast.setText(msg);
            mToast.setDuration(duration);

        }
        mToast.show();

    }

    public static void showToast(Context cxt, String msg, int totalTime) {

        if(cxt == null || TextUtils.isEmpty(msg)){
            return;
        }

        if (mToast == null) {
            mToast = Toast.makeText(cxt, msg,
                    Toast.LENGTH_LONG);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_LONG);

        }
        // totalTime arrives in seconds and is converted to milliseconds here.
        showTimeToast(mToast,totalTime*1000);


    }

    public static void showTimeToast(final Toast toast, int totalTime){

        //定时器，每隔3s运行一次toast
        final Timer timer = new Timer();
        // Fires at once and then every 3000 ms. With 7000 ms the toast is shown at 0, 3000 and
        // 6000 ms, and at 7000 ms the second timer cancels the toast and both timers.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                toast.show();
            }
        },0,3000);

        //计时器，到时间，取消当前toast
        final Timer timer2 = new Timer();
        timer2.schedule(new TimerTask() {

            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
                timer2.cancel();
            }
        }, totalTime);

    }
}
