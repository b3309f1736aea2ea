/*
 * Binds music rows with a title, duration text, rounded cover and a play button, and tracks one
 * selected row whose play button is drawn selected. setSelectIndex redraws only the rows whose
 * state changes. A title longer than 10 characters scrolls as a marquee inside the width of its
 * first 7 characters.
 */
package com.evravan.mfctyy.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter;
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder;
import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.utils.ImageUtils;
import com.evravan.mfctyy.utils.StringUtils;

import java.util.List;

public class MusicListAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {
    /**
     * -1 means no row is selected.
     */
    private int selectIndex = -1;

    public MusicListAdapter(List<MusicBean> data) {
        super(R.layout.lisitem_music, data);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Choosing the same index redraws that row alone. Moving from 2 to 5 redraws row 2 and row 5.
     * With no earlier selection, only the new row is redrawn.
     */
    public void setSelectIndex(int select) {
        if (selectIndex == select) {
            notifyItemChanged(selectIndex);
        } else if (selectIndex != -1) {
            int lastSelectIndex = selectIndex;
            this.selectIndex = select;
            notifyItemChanged(lastSelectIndex);
            notifyItemChanged(selectIndex);
        } else {
            this.selectIndex = select;
            notifyItemChanged(selectIndex);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, MusicBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        String title = item.getMuTitle();


        // For a 12-character title, the view is capped at the measured width of its first 7
        // characters, so the text overflows. requestFocus and setSelected let TextView's marquee
        // run.
        if (title.length() > 10) {
            tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv_title.requestFocus();
            tv_title.setSelected(true);

            String info = title.substring(0, 7);
            float scaleValue = tv_title.getPaint().measureText(info);
            tv_title.setMaxWidth((int) scaleValue);
            tv_title.setText(title);
        } else {
            // A reused row drops the long title's marquee and width cap.
            tv_title.setEllipsize(TextUtils.TruncateAt.END);
            tv_title.setMaxWidth(Integer.MAX_VALUE);
            tv_title.setText(title);
        }

        helper.setText(R.id.tv_author, StringUtils.getDurationText(item.getDuration()));
        // Comparing with the layout position makes a row draw as selected only while it sits at
        // the stored index.
        helper.getView(R.id.ll_play).setSelected(selectIndex == helper.getLayoutPosition());
        helper.addOnClickListener(R.id.ll_play);
        ImageUtils.loadRoundVideo(mContext, 11, item.getMuImg(), (ImageView) helper.getView(R.id.img_cover));
    }
}
