package com.quarevex.djsmf.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import com.mvvm.base.binding.command.BindingCommand
import module.app.core.listener.OpenAlarmAction
import module.app.core.listener.OpenFestivalAction
import module.app.core.listener.OpenGuideAction
import module.app.core.listener.OpenScreenAction
import module.app.core.listener.OpenSimpleAction

/**
 * MainViewModel — 主页 ViewModel。
 *
 * [currentTab] 记录当前选中的 tab，并通过 [BindingCommand] 提供五个跳转命令。
 */
class MainViewModel(application: Application) : BaseViewModel(application) {

    /** 当前选中的 tab，初始为 0 */
    @JvmField
    val currentTab = MutableLiveData<Int>(0)

    // ── 命令绑定 ──────────────────────

    /** 打开节假日页面 */
    @JvmField
    val openFestivalCommand = BindingCommand<Any>(OpenFestivalAction(this))

    /** 打开闹钟页面 */
    @JvmField
    val openAlarmCommand = BindingCommand<Any>(OpenAlarmAction(this))

    /** 打开屏幕时钟页面 */
    @JvmField
    val openScreenCommand = BindingCommand<Any>(OpenScreenAction(this))

    /** 打开引导页面 */
    @JvmField
    val openGuideCommand = BindingCommand<Any>(OpenGuideAction(this))

    /** 打开简单页面 */
    @JvmField
    val openSimpleCommand = BindingCommand<Any>(OpenSimpleAction(this))
}
