/*
 * One eager instance passes an activity, the slot's position and name, and a listener straight to
 * AdHelper's interstitial call; it keeps no state of its own.
 */
package com.evravan.mfctyy.utils;

import android.app.Activity;

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

import lib.app.base.util.AdHelper;

/**
 * Interstitial ads of the music screens, shown through the app's ad helper.
 */
public class ADPlayerInstance {
    private static final ADPlayerInstance INSTANCE = new ADPlayerInstance();

    private ADPlayerInstance() {
    }

    public static ADPlayerInstance getInstance() {
        return INSTANCE;
    }

    /**
     * An interstitial over the activity; position and name say which ad slot asks.
     */
    public void showInner(Activity activity, int position, String name, ADSDKListener listener) {
        AdHelper.getInstance().showInterstitialAd(activity, position, name, listener);
    }
}
