/*
 * Runs the calendar and work-type DAOs against an in-memory Room database. The database is built
 * for each test instance and closed after each test, and main-thread queries are allowed so the
 * DAOs can be called directly. The record helper fills a CalendarDay with a zero-padded date
 * string and an income derived from minutes and wage.
 */
package app.alarm.core.database

import android.app.Application
import androidx.room.Room
import com.quarevex.djsmf.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkHoursDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    private fun record(year: String, month: String, day: String, minutes: Int, wage: Double) = CalendarDay().apply {
        this.year = year
        this.month = month
        this.day = day
        // For 2024, 3 and 7 this gives 2024-03-07, the key that queryByDate matches.
        date = "$year-${month.padStart(2, '0')}-${day.padStart(2, '0')}"
        this.minutes = minutes
        salary = wage
        // 8 * 60 minutes at 25.0 gives 480 / 60.0 * 25.0 = 200.0.
        income = minutes / 60.0 * wage
        remark = "加班"
    }

    @Test
    fun recordIsFoundByDateAndCountedInItsMonthOnly() {
        val dao = db.calendarDao()
        dao.insert(record("2024", "3", "7", 8 * 60, 25.0))
        dao.insert(record("2024", "4", "7", 60, 25.0))

        val found = dao.queryByDate("2024-03-07").single()
        assertEquals(480, found.time)
        assertEquals(200.0, found.income, 0.001)
        assertEquals("加班", found.remark)
        // The April record is left out of both March sums.
        assertEquals(200.0, dao.sumByMonth("2024", "3"), 0.001)
        assertEquals(480, dao.sumTimeByMonth("2024", "3"))
        assertEquals(listOf("7"), dao.queryByMonth("2024", "3").map { it.day })
        // A month without records sums to 0, which CalendarFragment shows as "0.00".
        assertEquals(0.0, dao.sumByMonth("2024", "5"), 0.0)
        assertEquals(0, dao.sumTimeByMonth("2024", "5"))

        dao.delete(found)
        assertEquals(0, dao.queryByDate("2024-03-07").size)
    }

    @Test
    fun disabledWorkTypeIsLeftOutOfEnabledList() {
        val dao = db.workTypeDao()
        dao.insert(WorkTypeEntity().apply { name = "白班"; salary = 25.0 })
        val night = WorkTypeEntity().apply { name = "夜班"; salary = 30.0 }
        // insert returns the new row id, which is copied onto night so that the update targets
        // that row.
        night.id = dao.insert(night).toInt()

        night.enabled = false
        dao.update(night)

        // queryList takes the enabled flag and returns only the rows whose flag matches it.
        assertEquals(listOf("白班"), dao.queryList(true).map { it.name })
        assertEquals(listOf("夜班"), dao.queryList(false).map { it.name })
        assertEquals(2, dao.getAll().size)
    }
}
