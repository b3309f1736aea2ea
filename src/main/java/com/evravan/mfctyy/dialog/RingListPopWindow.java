/*
 * Shows a bottom popup of ring-list actions over parentView and dims the host Activity while it is
 * open. The stored loop mode picks a label and an icon from parallel lists, and the loop row is
 * handed to LoopModeClickListener. One entry opens AddRingListDialogKt to create a list; another
 * opens JoinRingListDialog to add the current song. flushNewMusic keeps the current MusicBean in
 * step with the latest join dialog, and dismissing the popup restores full opacity.
 */
package com.evravan.mfctyy.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.utils.SharePreferenceUtils;
import com.evravan.mfctyy.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;

import shared.tools.app.listener.LoopModeClickListener;

public class RingListPopWindow {
    public RecyclerView recyclerView;
    private int page = 1;
    private boolean isLastPage = false;
    public Context context;
    public PopupWindow popupWindow;
    public OnChooseMusicListener onChooseMusicListener;
    public View parentView;
    public MusicBean musicBean;
    public FragmentManager fragmentManager;
    public JoinRingListDialog joinRingListDialog;

    /**
     * loopTypeResources and loopTypes are parallel lists indexed by loopIndex and must stay the
     * same length and order. For example, mode 1 gives "单曲循环" with the single-loop icon.
     */
    public ArrayList<Integer> loopTypeResources = new ArrayList<>(Arrays.asList(
            R.drawable.ic_player_loop_bt_list_black_type,
            R.drawable.ic_player_loop_bt_single_black_type,
            R.drawable.ic_player_loop_bt_random_black_type
    ));

    public ArrayList<String> loopTypes = new ArrayList<>(Arrays.asList(
            "列表循环",
            "单曲循环",
            "随机播放"
    ));
    public ArrayList<Integer> loopTypesInt = new ArrayList<>(Arrays.asList(
            0,
            1,
            2
    ));
    /**
     * 循环类型下标
     */
    public int loopIndex = 0;

    /**
     * The constructor shows the popup at once. context must be an Activity, because dimming casts
     * it to reach the window.
     */
    public RingListPopWindow(Context context, View parentView, MusicBean musicBean,
                             FragmentManager fragmentManager
            , OnChooseMusicListener onChooseMusicListener) {
        this.context = context;
        this.onChooseMusicListener = onChooseMusicListener;
        this.parentView = parentView;
        this.musicBean = musicBean;
        this.fragmentManager = fragmentManager;
        initView();
    }

    private void initView() {
        popupWindow = new PopupWindow(context);
        // The popup width is set to the full screen width.
        popupWindow.setWidth(UIUtils.getScreenWidth(context));
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_ring_list, null);
        TextView tv_createRingList = contentView.findViewById(R.id.tv_createRingList);
        View llJoinList = contentView.findViewById(R.id.ll_joinList);
        TextView tvMyRingList = contentView.findViewById(R.id.tv_myRingList);
        TextView tv_loop = contentView.findViewById(R.id.tv_loop);
        ImageView img_loop = contentView.findViewById(R.id.img_loop);
        View ll_lop = contentView.findViewById(R.id.ll_lop);
        // The stored mode is used directly as a list index, so it must be 0 to 2; any other value
        // makes get throw IndexOutOfBoundsException.
        loopIndex = SharePreferenceUtils.getLoopMode(context);
        tv_loop.setText(loopTypes.get(loopIndex));
        img_loop.setImageResource(loopTypeResources.get(loopIndex));
        // The listener gets this popup along with the label and icon views, so it can update them
        // after a change.
        ll_lop.setOnClickListener(new LoopModeClickListener(this, tv_loop, img_loop));
        recyclerView = contentView.findViewById(R.id.rv_ringList);
        tv_createRingList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both callbacks are empty, so creating a list here does not refresh anything in
                // the popup.
                AddRingListDialogKt addRingListDialog = new AddRingListDialogKt();
                addRingListDialog.setTipListener(new AddRingListDialogKt.TipListener() {
                    @Override
                    public void clickSure() {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                addRingListDialog.show(fragmentManager, "AddRingListDialogKt");
            }
        });
        llJoinList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new JoinRingListDialog, which shows itself. The field keeps
                // only the latest one, and that is the one flushNewMusic updates.
                joinRingListDialog = new JoinRingListDialog(context, musicBean, fragmentManager);
            }
        });
        tvMyRingList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Dismissal undoes makeWindowDark, whether it comes from an outside tap, back or code.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                makeWindowLight();
            }
        });
        popupWindow.setContentView(contentView);
        popupWindow.setAnimationStyle(R.style.callphone_popwindow_style);
        // Focusable with outside touch on and a transparent background set, the popup takes key
        // input and closes on touches outside it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(context.getDrawable(R.color.transparent));
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        //将Activity窗口设为半透明
        makeWindowDark();
        // joinRingListDialog is still null at this point, so this call only stores the bean.
        flushNewMusic(musicBean);
    }


    /**
     * This updates the song for join dialogs opened later and for the most recent one, if any.
     */
    public void flushNewMusic(MusicBean musicBean) {
        this.musicBean = musicBean;
        if (joinRingListDialog != null)
            joinRingListDialog.updateMusicBean(musicBean);
    }

    public PopupWindow getWindow() {
        return popupWindow;
    }


    /**
     * 设置Activity的透明度
     */
    public void makeWindowDark() {
        // Sets the host window's alpha to 0.5. The popup's dismiss listener puts it back to 1
        // through makeWindowLight.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.alpha = 0.5f;
        window.setAttributes(windowLayoutParams);
    }

    public void makeWindowLight() {
        // Restores full opacity (alpha 1) on the host Activity's window.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.alpha = 1f;
        window.setAttributes(windowLayoutParams);
    }

    public interface OnChooseMusicListener {
        void onSelect(MusicBean musicBean);
    }
}
