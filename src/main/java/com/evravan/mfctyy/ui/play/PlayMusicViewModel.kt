package com.evravan.mfctyy.ui.play

import android.app.Application
import com.svkj.basemvvm.base.BaseViewModel

/**
 * The player page's view model; the page keeps its state in the player service and preferences.
 */
class PlayMusicViewModel(application: Application) : BaseViewModel(application)
