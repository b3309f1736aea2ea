/*
 * Runs a music search screen. The search button or a history chip filters a stored music list by
 * title and shows the matches. A type selector, backed by the view model's typeSearch value,
 * re-runs the filter against one of three stored lists. Keywords are kept in shared preferences as
 * one comma-joined string and shown as history. A second list is filled from the server with at
 * most ten tracks, and an UpdateList event redraws both lists.
 */
package com.evravan.mfctyy.ui.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evravan.mfctyy.BR;
import com.evravan.mfctyy.R;
import com.evravan.mfctyy.adapter.MusicListAdapterS;
import com.evravan.mfctyy.adapter.SearchHistoryAdapter;
import com.evravan.mfctyy.adapter.SearchMusicAdapter;
import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.bean.MusicListBean;
import com.evravan.mfctyy.bean.UpdateList;
import com.evravan.mfctyy.databinding.ActivitySearchBinding;
import com.evravan.mfctyy.dialog.PermissionCheckDialog;
import com.evravan.mfctyy.dialog.UpdataListDialog;
import com.evravan.mfctyy.net.ServerApi;
import com.evravan.mfctyy.net.interceptors.OnResponseListener;
import com.evravan.mfctyy.utils.ADPlayerInstance;
import com.evravan.mfctyy.utils.SharePreferenceUtils;
import com.svkj.basemvvm.base.MvvmActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.search.listener.click.MusicItemClick;
import app.ui.search.listener.click.DeleteAllClick;
import app.ui.search.listener.click.DeleteCompleteClick;
import app.ui.search.listener.click.DeleteHistoryClick;
import app.ui.search.listener.click.SearchItemClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends MvvmActivity<ActivitySearchBinding, SearchActivityViewModel> {

    public SearchMusicAdapter mAdapter = null;
    public ArrayList<String> histories;
    public SearchHistoryAdapter historyAdapter;
    public ArrayList<MusicBean> beans = new ArrayList<>();
    public MusicListAdapterS adapter;
    public static final int TYPE_NONE = 0;
    public PermissionCheckDialog permissionCheckDialog;
    public UpdataListDialog updataListDialog;


    /**
     * Matches each title against the trimmed box text as a case-insensitive substring, so the
     * keyword "Rain" matches the title "Purple rain". An otype of 1 reads the merged list, 2 reads
     * getMusicList and 3 reads the local list. An empty keyword gives no matches.
     */
    private void getData(Integer otype) {
        String keywork = mViewDataBinding.etSearch.getText().toString().trim();
        List<MusicBean> list = null;
        if (otype == 1)
            list = SharePreferenceUtils.getMergedMusicList(this);
        else if (otype == 2)
            list = SharePreferenceUtils.getMusicList(this);
        else if(otype==3)
            list = SharePreferenceUtils.getMusicListLocal(this);

        ArrayList<MusicBean> ringList = new ArrayList<>();
        // An item whose title is null never matches.
        if (!TextUtils.isEmpty(keywork)) {
            for (MusicBean item : list) {
                if (item.getMuTitle() != null && item.getMuTitle().toLowerCase().contains(keywork.toLowerCase())) {
                    ringList.add(item);
                }
            }
        }

        // The empty panel appears only for type 1. For types 2 and 3, an empty result still shows
        // the type tabs above an empty list.
        if (ringList.isEmpty()&&otype==1) {
            mViewDataBinding.llSearchEmpty.setVisibility(View.VISIBLE);
            mViewDataBinding.searchType.setVisibility(View.GONE);
        } else {
            mViewDataBinding.llSearchEmpty.setVisibility(View.GONE);
            mViewDataBinding.llHistory.setVisibility(View.GONE);
            mViewDataBinding.searchType.setVisibility(View.VISIBLE);

            // Exactly one tab is marked selected, matching the list that was searched.
            if(otype==1) {
                mViewDataBinding.allList.setSelected(true);
                mViewDataBinding.lineList.setSelected(false);
                mViewDataBinding.localList.setSelected(false);
            }else if(otype==2){
                mViewDataBinding.allList.setSelected(false);
                mViewDataBinding.lineList.setSelected(true);
                mViewDataBinding.localList.setSelected(false);
            }else if(otype==3){
                mViewDataBinding.allList.setSelected(false);
                mViewDataBinding.lineList.setSelected(false);
                mViewDataBinding.localList.setSelected(true);
            }
        }
        // The result replaces the adapter contents even when it is empty, which clears any earlier
        // matches.
        adapter.setNewData(ringList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public int getBindingVariable() {
        return BR.searchActivityViewModel;
    }

    @Override
    public SearchActivityViewModel getViewModel() {
        return provideViewModel(SearchActivityViewModel.class);
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public void initData() {

        // The search button hides history, shows an interstitial, runs the type 1 search and then
        // records the keyword.
        mViewDataBinding.tvSearch.setOnClickListener(v -> {

            mViewDataBinding.llHistory.setVisibility(View.GONE);

            ADPlayerInstance.getInstance().showInner(SearchActivity.this, 10, "搜索音乐插屏", null);
            getData(1);
            saveSearchHistory();

        });



        // Each new type value re-runs the search on that list. The starting value 0 matches no
        // case, so nothing runs on the first observe.
        mViewModel.typeSearch.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                switch (integer){
                    case 1:
                        getData(1);
                        break;
                    case 2:
                        getData(2);
                        break;
                    case 3:
                        getData(3);
                        break;

                }
            }
        });
    }



    @Override
    public void initView() {
        // Paired with the unregister in onDestroy, so UpdateList events reach onEventMainThread
        // only while the screen exists.
        EventBus.getDefault().register(this);

        permissionCheckDialog = new PermissionCheckDialog();

        // Must run before onResume calls resetData, which dereferences the adapter created here.
        initUIView();

        mViewDataBinding.imgDeleteHistory.setOnClickListener(new DeleteHistoryClick(this));

        mViewDataBinding.imgDeleteAll.setOnClickListener(new DeleteAllClick(this));
        mViewDataBinding.imgDeleteComplete.setOnClickListener(new DeleteCompleteClick(this));


        // Sets up the server-backed list and requests its data.
        JinXuanMusic();

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateList msg) {

        // Redraws the server list and the search results without reloading either data set.
        mAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen clears the keyword and the results and shows history again.
        resetData();
    }

    public void resetData() {
        mViewDataBinding.etSearch.setText("");
        beans.clear();
        adapter.setNewData(null);
        mViewDataBinding.llHistory.setVisibility(View.VISIBLE);
        mViewDataBinding.llSearchEmpty.setVisibility(View.GONE);
        mViewDataBinding.searchType.setVisibility(View.GONE);
    }

    private void initUIView() {


        // History is stored newest first, so "a,b" becomes the list [a, b]. When nothing is
        // stored, histories stays null and the adapter is given null.
        String hisroyStr = SharePreferenceUtils.getSearchHistory(this);

        if (!TextUtils.isEmpty(hisroyStr)) {
            String[] array = hisroyStr.split(",");
            histories = new ArrayList<>(Arrays.asList(array));
            mViewDataBinding.llHistory.setVisibility(View.VISIBLE);
        } else {
            mViewDataBinding.llHistory.setVisibility(View.GONE);
        }

        historyAdapter = new SearchHistoryAdapter(this, histories);
        mViewDataBinding.gvHistory.setAdapter(historyAdapter);
        mViewDataBinding.gvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Tapping a chip copies its keyword into the box and runs the type 1 search,
                // without reordering history or saving it again.
                mViewDataBinding.etSearch.setText(histories.get(i));

                getData(1);

            }
        });



        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built on beans, the same list that resetData clears.
        adapter = new MusicListAdapterS(this, beans);
        mViewDataBinding.recyclerView.setAdapter(adapter);

        // All three callbacks are empty, so typing by itself never triggers a search.
        mViewDataBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter.setOnItemClickAction(new SearchItemClick(this));




    }

    public void JinXuanMusic(){

        mViewDataBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty and is filled only when the server responds.
        mAdapter = new SearchMusicAdapter(this, new ArrayList<>());
        mAdapter.bindToRecyclerView(mViewDataBinding.rvList);
        mAdapter.setOnItemClickAction(MusicItemClick.LISTENER);
        mViewDataBinding.rvList.setAdapter(mAdapter);
        getRingList();
    }

    private void getRingList() {
        // On success, the full list is saved to preferences and only then cut to its first ten
        // entries for display; for example, 25 tracks are saved and 10 are shown. An error is
        // ignored, so the list stays empty.
        ServerApi.getMusic(0, 0, new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof MusicListBean) {
                    List<MusicBean> beans = ((MusicListBean) data).getList();
                    SharePreferenceUtils.saveMusicList(SearchActivity.this, beans);

                        if (beans.size() > 10) {
                            beans = new ArrayList<>(beans.subList(0, 10));
                        }

                        // Updates the display only when the adapter exists.
                        if (mAdapter != null) {
                            mAdapter.setNewData(beans);
                        }

                }
            }

            @Override
            public void onError(String errorCode, String errorMsg, String data) {

            }
        });
    }


    /**
     * Puts a new keyword at the front of history and rewrites the whole stored string. A keyword
     * already present is neither duplicated nor moved. For example, [pop, jazz] plus "rock" is
     * stored as "rock,pop,jazz".
     */
    private void saveSearchHistory() {

        String searchKey = mViewDataBinding.etSearch.getText().toString().trim();
        // An empty box searches nothing, so there is nothing to remember.
        if (TextUtils.isEmpty(searchKey)) return;
        StringBuilder historyBuilder = new StringBuilder();

        boolean isHasHistory = false;
        // Created here when nothing was loaded at start or when history was cleared.
        if (histories == null) {
            histories = new ArrayList<>();
        } else {
            for (int i = 0; i < histories.size(); i++) {
                if (histories.get(i).equals(searchKey)) {
                    isHasHistory = true;
                }
            }
        }

        if (!isHasHistory) {
            //先添加进列表中
            histories.add(0, searchKey);

            for (int i = 0; i < histories.size(); i++) {
                // A comma goes before every entry except the first.
                if (!TextUtils.isEmpty(historyBuilder.toString())) {
                    historyBuilder.append(",");
                }
                historyBuilder.append(histories.get(i));
            }

            SharePreferenceUtils.saveSearchHistory(this, historyBuilder.toString());

            // Gives the grid the updated list, so the new chip appears at the front.
            historyAdapter.setTexts(histories);
        }


    }

    /**
     * Confirm action of the clear-history dialog. It removes the stored string, empties the chip
     * grid and sets histories to null, so the next saved keyword starts a fresh list.
     */
    public static class ClearHistoryListener implements UpdataListDialog.OnEventListener {

        public final SearchActivity activity;

        public ClearHistoryListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSure(String msg) {
            SharePreferenceUtils.saveSearchHistory(activity, null);
            activity.historyAdapter.setTexts(null);
            activity.histories = null;
            activity.historyAdapter.notifyDataSetChanged();
        }
    }
}
