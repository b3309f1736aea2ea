package com.evravan.mfctyy.ui.search;

import com.evravan.mfctyy.dialog.UpdataListDialog;
import com.evravan.mfctyy.utils.SharePreferenceUtils;

/**
 * Confirm handler of the clear-history dialog: erases stored history, the adapter's entries and
 * the in-memory list.
 */
public class SearchActivity$1 implements UpdataListDialog.OnEventListener {

    public final SearchActivity activity;

    public SearchActivity$1(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSure(String msg) {
        SharePreferenceUtils.saveSearchHistory(activity, null);
        activity.historyAdapter.setTexts(null);
        // With histories null, the next saveSearchHistory starts a fresh list.
        activity.histories = null;
        activity.historyAdapter.notifyDataSetChanged();
    }
}
