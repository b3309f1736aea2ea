/*
 * Room database over calendar days and work types, with the two DAOs reached through one lazily
 * built, process-wide instance. getInstance uses double-checked locking: a lock-free read of the
 * volatile field, then a second read inside synchronized, so concurrent first callers build the
 * database once. The builder gets the application context, so the singleton holds no Activity.
 */
package com.quarevex.djsmf.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.alarm.core.database.WorkTypeDao
import app.alarm.core.database.WorkTypeEntity
import app.alarm.core.database.CalendarDao
import app.alarm.core.database.CalendarDay

@Database(entities = [CalendarDay::class, WorkTypeEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun calendarDao(): CalendarDao
    abstract fun workTypeDao(): WorkTypeDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // The volatile read lets threads see an instance another thread has just stored
            // without taking the lock.
            return INSTANCE ?: synchronized(this) {
                // This return leaves getInstance directly from inside the inline synchronized
                // block; the second null check stops a thread that waited on the lock from
                // building a second database.
                return INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database"
                )
                    .build().also {
                        INSTANCE = it
                    }
            }
        }

    }

}
