package com.evravan.mfctyy.adapter;

import android.widget.ImageView;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter;
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder;
import com.evravan.mfctyy.bean.RingListDetails;
import com.bumptech.glide.Glide;

import java.util.List;

public class MineRingListAdapter extends BaseQuickAdapter<RingListDetails, BaseViewHolder> {
    public MineRingListAdapter(List<RingListDetails> data) {
        super(R.layout.listitem_mine_ringlist, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RingListDetails item) {
        // A null photo falls back to the bundled cover. Otherwise the cover image is loaded from
        // its path, in place of whatever image a reused row showed.
        if (item.getPhotoUrl() == null)
            ((ImageView) helper.getView(R.id.img_cover)).setImageResource(R.drawable.ic_ring_list_cover);
        else
            Glide.with(mContext).load(item.getPhotoUrl()).into((ImageView) helper.getView(R.id.img_cover));
    }
}
