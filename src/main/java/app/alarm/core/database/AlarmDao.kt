package app.alarm.core.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface AlarmDao {
    @Query("SELECT * FROM work_type")
    fun getAll(): List<AlarmEntity>

    /** The work types that are enabled (true) or not (false). */
    @Query("SELECT * FROM work_type WHERE enabled = :enabled")
    fun queryList(enabled: Boolean): List<AlarmEntity>

    @Insert
    fun insert(type: AlarmEntity): Long

    @Update
    fun update(type: AlarmEntity)

    @Delete
    fun delete(type: AlarmEntity)
}
