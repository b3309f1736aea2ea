/*
 * Shows a bottom popup for choosing when music turns off automatically, and reports the chosen
 * duration in milliseconds. The constructor inflates the view, shows the popup and dims the host
 * window straight away; any dismissal restores full brightness. setCountTime can then mark the
 * stored choice and print the time left. The confirm button passes the selected duration to the
 * listener and closes the popup.
 */
package com.evravan.mfctyy.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.adapter.SetRingMoreTipAdapter;
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter;
import com.evravan.mfctyy.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 定时关闭
 */
public class SetKnockTimePopWindow {
    public Context context;
    public View parentView;
    public PopupWindow popupWindow;

    /**
     * Labels shown in the list. Each index matches the same index in times, so the two lists must
     * keep the same length and order.
     */
    public ArrayList<String> titles = new ArrayList<>(Arrays.asList("关闭", "30分钟", "45分钟", "1小时"));
    /**
     * Durations in milliseconds for each label; for example, 30 * 60 * 1000 = 1,800,000 for the
     * second entry, and 0 stands for turning the timer off.
     */
    public ArrayList<Long> times = new ArrayList<>(Arrays.asList(0L, 30 * 60 * 1000L, 45 * 60 * 1000L, 60 * 60 * 1000L));
    public SetRingMoreTipAdapter tipAdapter;
    public TextView tv_tip;

    public OnSetKnockTimeListener onSetKnockTimeListener;

    public SetKnockTimePopWindow(Context context, View view, OnSetKnockTimeListener onSetKnockTimeListener) {
        this.context = context;
        this.onSetKnockTimeListener = onSetKnockTimeListener;
        parentView = view;
        initView();
    }


    /**
     * Builds the popup and shows it at once, so it is already on screen when the constructor
     * returns.
     */
    private void initView() {
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(UIUtils.getScreenWidth(context));
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.pop_set_knock_time, null);

        tv_tip = popupWindowView.findViewById(R.id.tv_tip);

        RecyclerView rv_tips = popupWindowView.findViewById(R.id.rv_tips);
        tipAdapter = new SetRingMoreTipAdapter(titles);
        rv_tips.setLayoutManager(new LinearLayoutManager(context));
        rv_tips.setAdapter(tipAdapter);
        tipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only records the highlighted row; nothing is reported until the confirm button
                // is pressed.
                tipAdapter.setSelectIndex(position);
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including outside touches and the confirm button, so
                // the dimming from makeWindowDark is always undone.
                makeWindowLight();
            }
        });

        popupWindowView.findViewById(R.id.tv_sure)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onSetKnockTimeListener!=null){
                            // Turns the adapter's selected row into its duration through the
                            // parallel times list.
                            onSetKnockTimeListener.onSelectTime(times.get(tipAdapter.getSelectIndex()));
                        }
                        popupWindow.dismiss();
                    }
                });


        popupWindow.setContentView(popupWindowView);
        popupWindow.setAnimationStyle(R.style.callphone_popwindow_style);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(context.getDrawable(R.color.transparent));
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        makeWindowDark();
    }


    /**
     * The context must be an Activity, because this cast throws ClassCastException otherwise;
     * alpha 0.5 halves the opacity of the host window behind the popup.
     */
    public void makeWindowDark() {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.5f;
        window.setAttributes(lp);
    }

    public void makeWindowLight() {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
    }

    /**
     * A savedTime not found in times leaves index 0, the off entry. leaveTime is in milliseconds
     * and is shown as mm:ss: 125500 gives 125 seconds, minute 2 and second 5, printed as 02:05.
     * Minutes are not capped, so one hour shows as 60:00.
     */
    public void setCountTime(long savedTime, long leaveTime) {
        int selectIndex = 0;
        for (int i = 0; i < times.size(); i++) {
            if (savedTime == times.get(i)) {
                selectIndex = i;
                break;
            }
        }

        tipAdapter.setSelectIndex(selectIndex);

        long seconds = leaveTime / 1000;
        int second = (int) (seconds % 60);
        int minute = (int) (seconds / 60);

        tv_tip.setText("离自动关闭音乐时间还剩："
                + (minute < 10 ? "0" + minute : minute)
                + ":"
                + (second < 10 ? "0" + second : second));
    }

    public interface OnSetKnockTimeListener {
        void onSelectTime(long time);
    }
}
