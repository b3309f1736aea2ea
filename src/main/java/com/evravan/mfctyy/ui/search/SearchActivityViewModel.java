/*
 * Holds the screen's list-type choice as observable data, starting at 0, for the activity to react
 * to. It also holds a refresh flag that is only ever set to true.
 */
package com.evravan.mfctyy.ui.search;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;

public class SearchActivityViewModel extends BaseViewModel {


    private final MutableLiveData<Boolean> refreshSearch = new MutableLiveData<>();

    public final MutableLiveData<Integer> typeSearch = new MutableLiveData<>(0);
    public SearchActivityViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> getRefreshSearch() {
        return refreshSearch;
    }

    public void triggerRefreshSearch() {
        refreshSearch.setValue(true);
    }

    /**
     * Setting the same type again still notifies observers, so choosing the current tab re-runs
     * its search.
     */
    public void typeSearch(Integer type){
        typeSearch.setValue(type);
    }
}
