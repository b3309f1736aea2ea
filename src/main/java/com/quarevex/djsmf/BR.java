/*
 * Each binding's setVariable compares the incoming id with these constants; it accepts only the
 * ids it declares and returns false for the rest.
 */
package com.quarevex.djsmf;

/**
 * Binding variable ids, as the mappers and bindings number them.
 */
public class BR {
    /**
     * Zero is kept for _all, so real variable ids start at 1.
     */
    public static final int _all = 0;
    public static final int addRecordViewModel = 1;
    public static final int baseViewModel = 2;
    public static final int calendarViewModel = 3;
    public static final int floatClockViewModel = 4;
    public static final int guideViewModel = 5;
    public static final int homeViewModel = 6;
    public static final int mainViewModel = 7;
    public static final int playMusicActivityViewModel = 8;
    public static final int searchActivityViewModel = 9;
    public static final int setSalaryViewModel = 10;
    public static final int songListViewModel = 11;
}
