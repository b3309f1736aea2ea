/*
 * Binds plain strings and shows the check mark only on the row whose layout position equals
 * selectIndex. setSelectIndex rebinds every row.
 */
package com.evravan.mfctyy.adapter;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter;
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder;

import java.util.List;

public class SetRingMoreTipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * An int field defaults to 0, so the first row is checked until another index is set.
     */
    private int selectIndex;

    public SetRingMoreTipAdapter(List<String> data) {
        super(R.layout.listitem_set_ring_more_tip, data);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int select) {
        this.selectIndex = select;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        helper.setVisible(R.id.img_checked, helper.getLayoutPosition() == selectIndex);
    }
}
