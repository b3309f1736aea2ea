package com.quarevex.djsmf.ui

import android.app.Application
import com.svkj.basemvvm.base.BaseViewModel

/**
 * GuideViewModel — 引导页 ViewModel。当前无业务逻辑。
 */
class GuideViewModel(application: Application) : BaseViewModel(application) {
}
