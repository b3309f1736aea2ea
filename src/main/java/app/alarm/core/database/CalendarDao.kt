/*
 * Room data access for work-calendar records: one day's or one month's rows, the month's total
 * income and minutes, and single-row insert, update and delete. Every query compares the stored
 * strings exactly.
 */
package app.alarm.core.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface CalendarDao {
    /** The records of one day, date as "yyyy-MM-dd". */
    @Query("SELECT * FROM calendar_day WHERE date = :date")
    fun queryByDate(date: String): List<CalendarDay>

    /**
     * Compares as text, so "3" and "03" are different months; pass the same form the records were
     * saved with.
     */
    @Query("SELECT * FROM calendar_day WHERE year = :year AND month = :month")
    fun queryByMonth(year: String, month: String): List<CalendarDay>

    /** The month's income, 0 when it has no records. */
    @Query("SELECT COALESCE(SUM(income), 0) FROM calendar_day WHERE year = :year AND month = :month")
    fun sumByMonth(year: String, month: String): Double

    /** The month's minutes worked, 0 when it has no records. */
    @Query("SELECT COALESCE(SUM(minutes), 0) FROM calendar_day WHERE year = :year AND month = :month")
    fun sumTimeByMonth(year: String, month: String): Int

    @Insert
    fun insert(record: CalendarDay): Long

    @Update
    fun update(record: CalendarDay)

    @Delete
    fun delete(record: CalendarDay)
}
