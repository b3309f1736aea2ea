package com.quarevex.djsmf.ui.clicker1

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.svkj.basemvvm.base.BaseViewModel

import m.c0.a.c.b.b
import app.core.main.ui.clock.PrimaryProvider
import app.core.main.ui.clock.SecondaryProvider
import app.core.main.ui.clock.TertiaryProvider

class FloatClockViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Starts at 1. FloatClockActivity.initView overwrites it with the stored format, which
     * defaults to 2.
     */
    val timeFormat: MutableLiveData<Int> = MutableLiveData<Int>(1)
    val primaryBinding: b<Any> =
        b(SecondaryProvider(this, application))
    val secondaryBinding: b<Any> =
        b(PrimaryProvider(this, application))
    val tertiaryBinding: b<Any> =
        b(TertiaryProvider(this, application))

}
