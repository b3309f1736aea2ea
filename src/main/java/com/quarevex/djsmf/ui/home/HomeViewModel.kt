/*
 * Holds a counter LiveData that starts with no value and is never set in this class.
 */
package com.quarevex.djsmf.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel

class HomeViewModel(application: Application): BaseViewModel(application) {
    val counter = MutableLiveData<Int>()
}
