/*
 * Offers a bindable click command that posts 1 to clickState for the fragment to observe.
 */
package com.evravan.mfctyy.ui.songs

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import com.mvvm.base.binding.command.BindingCommand

class SongListViewModel(application: Application): BaseViewModel(application) {

    val clickState = MutableLiveData<Int>()

    val click1 = BindingCommand<Any> {
        clickState.value = 1
    }
}
