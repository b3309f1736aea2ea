/*
 * A Room row for a work type, holding its name, hourly wage and enabled flag.
 */
package app.alarm.core.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A work type with its hourly wage (元/小时), stored in Room "app_database". Only enabled types are
 * offered when a record is added.
 */
@Entity(tableName = "work_type")
class WorkTypeEntity {
    /**
     * 0 until inserted; Room then assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var name: String = ""
    var salary: Double = 0.0
    var enabled: Boolean = true

    /** salary under AddRecordActivity's name. */
    val hourlyWage: Double get() = salary
}
