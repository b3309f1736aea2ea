/*
 * Keeps module-wide static state that other classes read: the Application, the OAID and the
 * isToPlay flag.
 */
package com.evravan.mfctyy;

import android.app.Application;

import com.hhjz.adlib.base.BaseAdApp;

/**
 * Entry of the music module: initSdk keeps the application that the module uses as its Context.
 * oaId stays null until an OAID is known, so login falls back to the IMEI or a random id.
 */
public class MusicPlayerSdk {
    private static Application mInstance;
    public static String oaId;
    /**
     * Set to 1 by the lists that start a new track, 0 by the others.
     */
    public static int isToPlay;

    /**
     * Called from the application's initSdk, after BaseAdApp has kept the app.
     */
    public static void initSdk() {
        // Copies BaseAdApp.app as it is at call time; calling earlier leaves mInstance null.
        mInstance = BaseAdApp.app;
    }

    public static Application getmInstance() {
        // Null until initSdk has run.
        return mInstance;
    }
}
