/*
 * Enters the history's delete mode by hiding the delete icon and showing the 全部删除 and 完成 icons.
 * DeleteCompleteClick restores them.
 */
package app.ui.search.listener.click;

import android.view.View;

import com.evravan.mfctyy.ui.search.SearchActivity;

/**
 * The history's delete icon: offers 全部删除 and 完成 in its place.
 */
public class DeleteHistoryClick implements View.OnClickListener {
    private final SearchActivity activity;

    public DeleteHistoryClick(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All three visibilities are set together, so only one mode's icons show.
        activity.mViewDataBinding.imgDeleteHistory.setVisibility(View.GONE);
        activity.mViewDataBinding.imgDeleteAll.setVisibility(View.VISIBLE);
        activity.mViewDataBinding.imgDeleteComplete.setVisibility(View.VISIBLE);
    }
}
