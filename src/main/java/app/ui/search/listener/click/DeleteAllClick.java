/*
 * Handles 全部删除 in the search history. It builds a new confirmation dialog, keeps it on the
 * activity's field, and shows it with SearchActivity.ClearHistoryListener as the confirm action.
 */
package app.ui.search.listener.click;

import android.view.View;

import com.evravan.mfctyy.dialog.UpdataListDialog;
import com.evravan.mfctyy.ui.search.SearchActivity;

/**
 * 全部删除: clears the whole history once the user confirms.
 */
public class DeleteAllClick implements View.OnClickListener {
    private final SearchActivity activity;

    public DeleteAllClick(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updataListDialog = new UpdataListDialog(activity);
        activity.updataListDialog.show("确定删除全部搜索历史吗？", new SearchActivity.ClearHistoryListener(activity));
    }
}
