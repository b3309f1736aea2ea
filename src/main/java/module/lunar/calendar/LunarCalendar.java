/*
 * Lays out a solar month as a grid that starts on Sunday, with one LunarDay per date. The lunar
 * date is worked out only when a LunarDay is asked for it.
 */
package module.lunar.calendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds solar months as week rows of {@link LunarDay}s.
 */
public class LunarCalendar {

    /** Shared instance, made by its first caller. */
    public static volatile LunarCalendar instance;

    /** Built months by year, then month (1..12). */
    public static final Map<Integer, Map<Integer, LunarDay[][]>> cache = new HashMap<>();

    /**
     * A month (1..12) as weeks of seven cells from Sunday; cells before the 1st and after the last
     * day are null.
     */
    public LunarDay[][] buildMonth(int year, int month) {
        Calendar first = new GregorianCalendar(year, month - 1, 1);
        // Number of blank cells before the 1st: DAY_OF_WEEK minus SUNDAY, from 0 for Sunday to 6
        // for Saturday.
        int lead = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rows round up. A month that starts on a Wednesday (3 blanks) and has 31 days gives (3 +
        // 31 + 6) / 7 = 5 rows, and the 31st lands in cell 33, which is row 4, column 5.
        LunarDay[][] weeks = new LunarDay[(lead + days + 6) / 7][7];
        for (int day = 1; day <= days; day++) {
            int cell = lead + day - 1;
            weeks[cell / 7][cell % 7] = new LunarDay(year, month, day);
        }
        return weeks;
    }
}
