package com.evravan.mfctyy.ui.songs

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import m.c0.a.c.b.b

class SongListViewModel(application: Application): BaseViewModel(application) {

    val clickState = MutableLiveData<Int>()

    /**
     * Sets clickState to 1; SongListFragment observes it and shows a toast.
     */
    val click1 = b<Any> {
        clickState.value = 1
    }
}
