/*
 * Fixed ids by which bindings name their variables; _all, 0, is the id data binding uses for a
 * change to every property.
 */
package com.evravan.mfctyy;

/**
 * Binding variable ids of the music module, the same numbers as the app's BR.
 */
public class BR {
    public static final int _all = 0;
    public static final int baseViewModel = 2;
    public static final int playMusicActivityViewModel = 8;
    public static final int searchActivityViewModel = 9;
    public static final int songListViewModel = 11;
}
