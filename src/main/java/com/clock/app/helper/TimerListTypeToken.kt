/*
 * Carries the full List of TimerItem type for Gson, which erasure would otherwise lose.
 */
package com.clock.app.helper

import com.google.gson.reflect.TypeToken
import com.quarevex.djsmf.bean.TimerItem

class TimerListTypeToken : TypeToken<MutableList<TimerItem>>()
