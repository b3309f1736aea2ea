/*
 * Gives Gson the WorkTimeData type to read JSON into.
 */
package com.clock.app.helper

import com.google.gson.reflect.TypeToken
import com.quarevex.djsmf.bean.WorkTimeData

class WorkTimeTypeToken : TypeToken<WorkTimeData>()
