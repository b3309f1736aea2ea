/*
 * Binds ring-list rows with a name, a cover, a song count and a check mark. The check mark is
 * colored when a list holds the current ringtone. The cover is loaded with Glide, or the bundled
 * image is used when the photo is null. Both setters call notifyDataSetChanged, so every row is
 * rebound. setSelectIndex stores an index for getSelectIndex; convert reads currentMusicBean but
 * not that index.
 */
package com.evravan.mfctyy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter;
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder;
import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.bean.RingListDetails;

import java.util.List;
import java.util.Objects;

import com.bumptech.glide.Glide;

public class RingListPopAdapter extends BaseQuickAdapter<RingListDetails, BaseViewHolder> {
    /**
     * Starts at 0, so getSelectIndex returns the first row until setSelectIndex is called.
     */
    private int selectIndex = 0;
    private MusicBean currentMusicBean;//用于记录当前设置的铃声

    public RingListPopAdapter(List<RingListDetails> data) {
        super(R.layout.listitem_set_ring_more_tip, data);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Any row's check mark may change with the current ringtone, so all rows are rebound.
     */
    public void setCurrentMusicBean(MusicBean currentMusicBean) {
        this.currentMusicBean = currentMusicBean;
        notifyDataSetChanged();
    }

    public void setSelectIndex(int select) {
        this.selectIndex = select;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, RingListDetails item) {
        helper.setText(R.id.tv_name, item.getRingtoneName());
        if (item.getPhotoUrl() != null) {
            Glide.with(mContext).load(item.getPhotoUrl()).into((ImageView) helper.getView(R.id.img_cover));
        } else {
            ((ImageView) helper.getView(R.id.img_cover)).setImageResource(R.drawable.ic_ring_list_cover);
        }

        // The count is the list's size followed by 首; a list of 3 songs shows 3首.
        helper.setText(R.id.tv_name_songs, item.getMusicBeanList().size() + "首");

        TextView img_checked = helper.getView(R.id.img_checked);
        // A list is marked when any of its songs has the same id as the current ringtone. The loop
        // stops at the first match. A reused row first gets the layout's unmarked color back.
        if (img_checked != null) {
            img_checked.setTextColor(ContextCompat.getColor(mContext, R.color.unselected_color));
        }
        if (img_checked != null && currentMusicBean != null && item.getMusicBeanList() != null) {
            for (MusicBean musicBean : item.getMusicBeanList()) {
                // Objects.equals also treats two null ids as a match.
                if (Objects.equals(musicBean.getId(), currentMusicBean.getId())) {
                    img_checked.setTextColor(ContextCompat.getColor(mContext, R.color.selected_color));
                    break;
                }
            }
        }
    }
}
