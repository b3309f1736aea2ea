/*
 * Handles 完成 in the search history. It ends delete mode by showing the single delete icon and
 * hiding the 全部删除 and 完成 icons, reversing DeleteHistoryClick.
 */
package app.ui.search.listener.click;

import android.view.View;

import com.evravan.mfctyy.ui.search.SearchActivity;

/**
 * 完成: back to the history's delete icon.
 */
public class DeleteCompleteClick implements View.OnClickListener {
    private final SearchActivity activity;

    public DeleteCompleteClick(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mViewDataBinding.imgDeleteHistory.setVisibility(View.VISIBLE);
        activity.mViewDataBinding.imgDeleteAll.setVisibility(View.GONE);
        activity.mViewDataBinding.imgDeleteComplete.setVisibility(View.GONE);
    }
}
