/*
 * Holds a solar date and converts it once to a lunar month and day. It walks the lunar tables
 * month by month from their first day, placing each leap month right after its ordinary month. The
 * result is kept in lunar, so later calls return at once.
 */
package module.lunar.calendar;

import java.util.Calendar;
import java.util.TimeZone;

import module.lunar.calendar.data.LunarTables;

/**
 * One solar day of a month table, with its Chinese lunar date worked out on demand.
 */
public class LunarDay {

    /** Lunar month names: index 1..12 the months, 12 + n the leap month after month n. */
    public static final String[] lunarMonthNames = {"",
            "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊",
            "闰正", "闰二", "闰三", "闰四", "闰五", "闰六", "闰七", "闰八", "闰九", "闰十", "闰冬", "闰腊"};

    public final int solarYear;
    public final int solarMonth;
    public final int solarDay;

    /** The lunar date; null until {@link #computeLunar()}. */
    public Lunar lunar;

    public LunarDay(int solarYear, int solarMonth, int solarDay) {
        this.solarYear = solarYear;
        this.solarMonth = solarMonth;
        this.solarDay = solarDay;
    }

    /**
     * Works out {@link #lunar} from {@link LunarTables} by counting the days since 1899-02-10.
     * Throws IllegalArgumentException outside the lunar years the tables hold.
     */
    public void computeLunar() {
        if (lunar != null) {
            return;
        }
        // A UTC calendar with cleared fields gives midnight of that date with no time-zone or
        // daylight-saving shift, so dividing by a day's milliseconds yields a whole day number.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(solarYear, solarMonth - 1, solarDay);
        // offset counts days since the tables' first day; a negative offset skips the loop and
        // throws.
        long offset = Math.floorDiv(utc.getTimeInMillis(), 86400000L) - LunarTables.FIRST_EPOCH_DAY;
        if (offset >= 0) {
            for (int year = LunarTables.FIRST_YEAR; year < LunarTables.FIRST_YEAR + LunarTables.lunarInfo.length; year++) {
                int leapMonth = LunarTables.leapMonth(year);
                for (int month = 1; month <= 12; month++) {
                    // A second pass runs only for the year's leap month; if leapMonth matches no
                    // month from 1 to 12, no pass is added.
                    for (int leap = 0; leap <= (month == leapMonth ? 1 : 0); leap++) {
                        int days = LunarTables.monthDays(year, month, leap == 1);
                        if (offset < days) {
                            // Example: if month 1 has 30 days and month 2 has 29, offset 45 leaves
                            // 15 after month 1, giving month 2, day 16. A leap month n is stored
                            // as 12 + n.
                            lunar = new Lunar(leap == 1 ? 12 + month : month, (int) offset + 1);
                            return;
                        }
                        offset -= days;
                    }
                }
            }
        }
        throw new IllegalArgumentException("No lunar date for " + solarYear + "-" + solarMonth + "-" + solarDay);
    }

    /** A lunar month (index into {@link #lunarMonthNames}) and day (1..30). */
    public static class Lunar {
        public final int month;
        public final int day;

        public Lunar(int month, int day) {
            this.month = month;
            this.day = day;
        }
    }
}
