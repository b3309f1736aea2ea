package com.quarevex.djsmf.ui.calcul6.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import com.quarevex.djsmf.bean.ThingsRecord

/**
 * Room "thingsData": the countdown-day events. ledDao is recordDao under the other name its callers
 * use (Room takes each DAO once).
 */
@Database(entities = [ThingsRecord::class], version = 1, exportSchema = false)
abstract class ThingsDataBase : RoomDatabase() {
    abstract fun recordDao(): ThingsRecordDao

    fun ledDao(): ThingsRecordDao = recordDao()
}
