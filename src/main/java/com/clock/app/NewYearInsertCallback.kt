/*
 * Logs the stored record's row id, using the package name as the tag.
 */
package com.clock.app

import android.util.Log
import com.quarevex.djsmf.MyApplication

/**
 * Called with the row id once the first-run 新年 record is stored.
 */
class NewYearInsertCallback(private val app: MyApplication) : (Long) -> Unit {
    override fun invoke(id: Long) {
        Log.d(app.packageName, "新年 inserted as $id")
    }
}
