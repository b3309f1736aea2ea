/*
 * A Room row for one work record. It holds its date three ways, the work type copied at save time,
 * and the minutes worked with the income earned. Being Serializable lets a whole record be passed
 * as one value.
 */
package app.alarm.core.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One work record of the work-hours calendar, stored in Room "app_database". [date] is
 * "yyyy-MM-dd" as CalendarFragment queries it; [year], [month] and [day] are the same date as
 * unpadded numbers ("2024", "3", "7"), as queryByMonth is called.
 */
@Entity(tableName = "calendar_day")
class CalendarDay : Serializable {
    /**
     * Stays 0 until insert, so Room generates the id; CalendarDao.insert returns it.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var date: String = ""
    var year: String = ""
    var month: String = ""
    var day: String = ""
    // Id of the work type (WorkTypeEntity) the record was saved with.
    var workType: Int = 0
    // The work type's name and hourly wage when the record was saved.
    var typeName: String = ""
    var salary: Double = 0.0
    /**
     * Time worked in minutes; for example 90 at a salary of 20 gives an income of 30.
     */
    var minutes: Int = 0
    // minutes / 60 * salary.
    var income: Double = 0.0
    var remark: String = ""

    /** workType under the names AddRecordActivity and CalendarAdapter also use. */
    val salaryId: Int get() = workType
    val shiftType: Int get() = workType

    /** minutes under CalendarAdapter's name. */
    val time: Int get() = minutes
}
