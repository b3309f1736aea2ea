/*
 * Checks the lunar conversion on known dates, on both ends of the tables, on the leap month and on
 * the padded month grid. lunarText builds the same text the screen shows: it takes the day's cell
 * from buildMonth, runs computeLunar, and joins the month name with a day written from the prefix
 * and numeral tables.
 */
package module.lunar.calendar

import module.lunar.calendar.data.LunarTables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LunarCalendarTest {

    /** "<月>月<日>" the way ScreenActivity reads it: buildMonth, the cell of the day, computeLunar. */
    private fun lunarText(y: Int, m: Int, d: Int): String {
        // The grid holds nulls for padding, so those cells are skipped while searching for the
        // solar day.
        val day = LunarCalendar().buildMonth(y, m).flatten().first { it != null && it.solarDay == d }
        day.computeLunar()
        val n = day.lunar.day
        val p = LunarTables.prefixes
        // Each range picks a prefix and a numeral index: day 5 gives prefixes[0] and numerals[5],
        // day 15 gives prefixes[1] and numerals[5], and day 29 gives prefixes[2] and numerals[9].
        // Days 10, 20 and 30 pair a prefix with prefixes[1].
        val text = when {
            n < 10 -> p[0] + LunarTables.numerals[n]
            n == 10 -> p[0] + p[1]
            n < 20 -> p[1] + LunarTables.numerals[n - 10]
            n == 20 -> p[2] + p[1]
            n < 30 -> p[2] + LunarTables.numerals[n - 20]
            else -> p[3] + p[1]
        }
        // The month name is looked up by day.lunar.month, so a leap month has its own entry in
        // lunarMonthNames.
        return LunarDay.lunarMonthNames[day.lunar.month] + "月" + text
    }

    @Test
    fun knownLunarDates() {
        assertEquals("正月初一", lunarText(2025, 1, 29))
        assertEquals("正月初一", lunarText(2024, 2, 10))
        assertEquals("五月初五", lunarText(2023, 6, 22))
        // 2023 has a leap second month; the third month follows it.
        assertEquals("闰二月初一", lunarText(2023, 3, 22))
        assertEquals("三月初一", lunarText(2023, 4, 20))
        // Last day of lunar 2024, and the first solar day the tables reach.
        assertEquals("腊月廿九", lunarText(2025, 1, 28))
        assertEquals("腊月初一", lunarText(1900, 1, 1))
        assertEquals("冬月三十", lunarText(2100, 12, 30))
    }

    @Test
    fun monthIsWeeksFromSundayPaddedWithNull() {
        // 2025-03-01 is a Saturday; the 31st falls on a Monday of the sixth week.
        val weeks = LunarCalendar().buildMonth(2025, 3)
        // The 1st fills the last cell of the first week, so 30 more days need five more weeks, six
        // in all.
        assertEquals(6, weeks.size)
        assertNull(weeks[0][5])
        assertEquals(1, weeks[0][6].solarDay)
        assertEquals(31, weeks[5][1].solarDay)
        assertNull(weeks[5][2])
    }

    @Test(expected = IllegalArgumentException::class)
    fun dateBeforeTheTablesIsRefused() {
        // 1899 comes before the tables begin, and computeLunar throws rather than giving a date.
        LunarDay(1899, 1, 1).computeLunar()
    }
}
