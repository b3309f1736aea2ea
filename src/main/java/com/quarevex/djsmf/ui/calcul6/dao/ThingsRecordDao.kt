/*
 * Blocking Room calls on ThingsRecord rows; Room rejects them on the main thread unless the
 * database was built to allow it.
 */
package com.quarevex.djsmf.ui.calcul6.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.quarevex.djsmf.bean.ThingsRecord

@Dao
interface ThingsRecordDao {
    @Query("SELECT * FROM things_record")
    fun getAll(): List<ThingsRecord>

    /**
     * Returns the new row's id.
     */
    @Insert
    fun insert(record: ThingsRecord): Long

    @Update
    fun update(record: ThingsRecord)

    @Delete
    fun delete(record: ThingsRecord)
}
