/*
 * Room data access for work types: all rows, the rows with a given enabled flag, and single-row
 * insert, update and delete.
 */
package app.alarm.core.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface WorkTypeDao {
    @Query("SELECT * FROM work_type")
    fun getAll(): List<WorkTypeEntity>

    /** The work types that are enabled (true) or not (false). */
    @Query("SELECT * FROM work_type WHERE enabled = :enabled")
    fun queryList(enabled: Boolean): List<WorkTypeEntity>

    /**
     * Returns the generated row id.
     */
    @Insert
    fun insert(type: WorkTypeEntity): Long

    @Update
    fun update(type: WorkTypeEntity)

    @Delete
    fun delete(type: WorkTypeEntity)
}
