/*
 * Lets the user add one MusicBean to a saved ring list. The lists are read through
 * SharePreferenceUtils into RingListPopAdapter. Tapping a row, or the confirm button, appends the
 * song to the selected list unless a song with the same id is already there, saves all lists back
 * and dismisses the dialog. When no lists exist, an empty view replaces the create entry, and
 * creating a list with AddRingListDialogKt reloads the rows. The dialog shows itself during
 * construction.
 */
package com.evravan.mfctyy.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.adapter.RingListPopAdapter;
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter;
import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.bean.RingListDetails;
import com.evravan.mfctyy.utils.SharePreferenceUtils;
import com.evravan.mfctyy.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import shared.tools.app.listener.AddRingListClickListener;

public class JoinRingListDialog {
    public Dialog mDia;
    public Context mContext;
    public View mView;
    public TextView bt_cancel;
    public TextView bt_sure;
    public RingListPopAdapter adapter;
    public ArrayList<RingListDetails> ringListDetails = new ArrayList<>();
    public MusicBean musicBean;
    public View llAdd;
    public View llEmpty;
    public View ll_bottom;
    public View ic_image;
    public View tv_createRingList;
    public View ic_line;
    public FragmentManager fragmentManager;

    /**
     * fragmentManager is needed only to host AddRingListDialogKt when the user creates a new list.
     */
    public JoinRingListDialog(Context mContext, MusicBean musicBean, FragmentManager fragmentManager) {
        this.musicBean = musicBean;
        this.mContext = mContext;
        this.fragmentManager = fragmentManager;
        Init();
    }

    private void Init() {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_join_ring_list, null);
        Window window = mDia.getWindow();
        window.setGravity(Gravity.CENTER);
        // The 30 px left and right padding on the decor view leaves side margins even though the
        // window width is MATCH_PARENT.
        window.getDecorView().setPadding(30, 0, 30, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        ic_line = mView.findViewById(R.id.ic_line);
        ic_image = mView.findViewById(R.id.ic_image);
        tv_createRingList = mView.findViewById(R.id.tv_createRingList);
        // A new list made here is picked up on confirm by reloading the rows through getRingList.
        // Cancel leaves the rows unchanged.
        ic_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddRingListDialogKt addRingListDialog = new AddRingListDialogKt();
                addRingListDialog.setTipListener(new AddRingListDialogKt.TipListener() {
                    @Override
                    public void clickSure() {
                        getRingList();
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                addRingListDialog.show(fragmentManager, "AddRingListDialogKt");
            }
        });
        adapter = new RingListPopAdapter(ringListDetails);
        RecyclerView recyclerView = mView.findViewById(R.id.rv_tips);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap sets the selection and adds the song at once, with no separate confirm
                // step.
                JoinRingListDialog.this.adapter.setSelectIndex(position);
                addRingToList();
            }
        });
        bt_cancel = mView.findViewById(R.id.tv_cancel);
        bt_sure = mView.findViewById(R.id.tv_sure);
        llEmpty = mView.findViewById(R.id.ll_empty);
        llAdd = mView.findViewById(R.id.ll_add);
        ll_bottom = mView.findViewById(R.id.ll_bottom);
        llAdd.setOnClickListener(new AddRingListClickListener(this));
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm uses the adapter's current selection. If nothing is selected,
                // addRingToList just closes the dialog.
                addRingToList();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDia.dismiss();
            }
        });
        // The rows and the empty-state views are filled before the dialog is shown.
        getRingList();
        mDia.show();
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        mDia.setCanceledOnTouchOutside(true);

    }

    /**
     * 添加铃声到铃单
     */
    private void addRingToList() {
        // If there are no lists or no selection, the dialog closes without saving anything.
        if (adapter.getData() == null || adapter.getData().size() < 1 || adapter.getSelectIndex() < 0) {
            dismiss();
            return;
        }
        // Only the selected row's id is used. The write goes to a fresh copy read from storage and
        // is matched by id, so the adapter's copy is not what gets saved.
        RingListDetails ringListDetails = adapter.getData().get(adapter.getSelectIndex());
        List<RingListDetails> ringListDetailsList = SharePreferenceUtils.getRingDetailsList(mContext);
        // Every stored list whose id matches gets the song. If no id matches, nothing is appended,
        // but the list is still saved and the toast below still reports the add.
        for (int i = 0; i < ringListDetailsList.size(); i++) {
            if (ringListDetailsList.get(i).getId().equals(ringListDetails.getId())) {
                List<MusicBean> musicBeans = ringListDetailsList.get(i).getMusicBeanList();
                // A list with no songs yet starts a new ArrayList. setMusicBeanList below attaches
                // it, because otherwise the new list would not be part of the entry.
                if (musicBeans == null)
                    musicBeans = new ArrayList<>();
                for (int j = 0; j < musicBeans.size(); j++) {
                    // Duplicates are found by id with equals, so musicBean.getId() must not be
                    // null. The early return skips saving and leaves the dialog open behind the
                    // toast.
                    if (musicBean.getId().equals(musicBeans.get(j).getId())) {
                        ToastUtil.showToast(mContext, "铃声已在铃单中");
                        return;
                    }
                }
                musicBeans.add(musicBean);
                ringListDetailsList.get(i).setMusicBeanList(musicBeans);
            }
        }
        // The whole list of ring lists is written back, not just the changed entry.
        SharePreferenceUtils.saveRingDetailsList(mContext, ringListDetailsList);
        adapter.setCurrentMusicBean(musicBean);
        adapter.notifyDataSetChanged();

        // The toast names the list through the selected row's getRingtoneName.
        ToastUtil.showToast(mContext, new StringBuilder("已添加到")
                .append(adapter.getData().get(adapter.getSelectIndex()).getRingtoneName()).toString());
        dismiss();
    }

    /**
     * This is public so the create flow can reload the rows. It replaces the adapter data and
     * switches views: with zero lists, llEmpty is visible and ic_line, ic_image and
     * tv_createRingList are hidden; with one or more, the reverse.
     */
    public final void getRingList() {
        List<RingListDetails> ringListDetailsList = SharePreferenceUtils.getRingDetailsList(mContext);
        adapter.setNewData(ringListDetailsList);
        adapter.setCurrentMusicBean(musicBean);
        if (ringListDetailsList.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            ic_line.setVisibility(View.GONE);
            ic_image.setVisibility(View.GONE);
            tv_createRingList.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            ic_line.setVisibility(View.VISIBLE);
            ic_image.setVisibility(View.VISIBLE);
            tv_createRingList.setVisibility(View.VISIBLE);
        }
    }


    public void show() {
        mDia.show();
    }


    /**
     * This changes only the song used by later adds. The adapter's current song is refreshed on
     * the next getRingList.
     */
    public void updateMusicBean(MusicBean musicBean) {
        this.musicBean = musicBean;
    }

    @SuppressLint("SuspiciousIndentation")
    public void dismiss() {
        if (mDia != null)
            mDia.dismiss();
    }
}
