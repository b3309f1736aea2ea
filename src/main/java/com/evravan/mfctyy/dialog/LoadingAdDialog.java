/*
 * Shows a full-width, non-cancelable loading dialog during construction and closes it on its own
 * after 10 seconds using a CountDownTimer. An earlier dismiss, from any source, cancels the timer
 * in the dismiss listener, so the pending timed close is dropped.
 */
package com.evravan.mfctyy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evravan.mfctyy.R;

public class LoadingAdDialog {
    public Dialog mDia;
    public Context mContext;
    public View mView;
    public CountDownTimer countDownTimer;

    public LoadingAdDialog(Context mContext) {
        this.mContext = mContext;
        // The timer runs for 10000 ms with 1000 ms ticks. The ticks do nothing; only onFinish
        // closes the dialog.
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (mDia != null)
                    mDia.dismiss();
            }
        };
        Init();
    }

    private void Init() {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_load_ad, null);
        Window window = mDia.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        mDia.show();
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(false);
        // The listener cancels the timer and clears the field. After one dismissal, calling show()
        // brings the dialog back with no timer, so it stays open until dismissed again.
        mDia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        });
        // The timer starts only after the dismiss listener is attached, so an early dismiss always
        // finds it to cancel.
        countDownTimer.start();


    }


    public void show() {
        mDia.show();
    }

    public void dismiss() {
        mDia.dismiss();
    }

    public void setSureButtonText(String text) {

    }
}
