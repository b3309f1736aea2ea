/*
 * A callback that takes the inserted row id and logs it, using the app's package name as the tag.
 */
package com.clock.app

import android.util.Log
import com.quarevex.djsmf.MyApplication

/**
 * Called with the row id once the first-run 新中国成立 record is stored.
 */
class FoundingInsertCallback(private val app: MyApplication) : (Long) -> Unit {
    override fun invoke(id: Long) {
        Log.d(app.packageName, "新中国成立 inserted as $id")
    }
}
