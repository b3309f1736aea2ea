/*
 * Holds the clock mode as LiveData that starts at 1, and offers three BindingCommands. Each
 * command wraps a format action built from this ViewModel and the application. FloatClockActivity
 * binds this class as floatClockViewModel and observes timeFormat.
 */
package com.quarevex.djsmf.ui.clicker1

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.svkj.basemvvm.base.BaseViewModel

import com.mvvm.base.binding.command.BindingCommand
import app.core.main.ui.clock.MinutesFormatAction
import app.core.main.ui.clock.SecondsFormatAction
import app.core.main.ui.clock.TenthsFormatAction

class FloatClockViewModel(application: Application) : BaseViewModel(application) {
    val timeFormat: MutableLiveData<Int> = MutableLiveData<Int>(1)
    val primaryBinding: BindingCommand<Any> =
        BindingCommand(SecondsFormatAction(this, application))
    val secondaryBinding: BindingCommand<Any> =
        BindingCommand(MinutesFormatAction(this, application))
    val tertiaryBinding: BindingCommand<Any> =
        BindingCommand(TenthsFormatAction(this, application))

}
