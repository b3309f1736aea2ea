/*
 * Carries the full List of AlarmItem type for Gson, which erasure would otherwise lose.
 */
package com.clock.app.helper

import com.google.gson.reflect.TypeToken
import com.quarevex.djsmf.bean.AlarmItem

class AlarmListTypeToken : TypeToken<MutableList<AlarmItem>>()
