/*
 * Declares the Room database that holds ThingsRecord rows at schema version 1, with recordDao as
 * its only access; Room generates both implementations.
 */
package com.quarevex.djsmf.ui.calcul6.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import com.quarevex.djsmf.bean.ThingsRecord

/**
 * Room "thingsData": the countdown-day events.
 */
@Database(entities = [ThingsRecord::class], version = 1, exportSchema = false)
abstract class ThingsDataBase : RoomDatabase() {
    abstract fun recordDao(): ThingsRecordDao
}
