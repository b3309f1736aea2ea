// Stand-in for the private ad SDK (not served here, and no ad service is rebuilt): the ad
// switch is always off, a feed container stays empty, and every ad answers "no ad" through its
// listener's error.
package com.hhjz.adlib;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

public class HHADSDK {
    public static final int NO_AD = -1;

    private HHADSDK() {
    }

    public static boolean getAllSwitch(Context context) {
        return false;
    }

    public static void loadReward(Context context, String csadId, String ttadCode, ADSDKListener listener) {
        noAd(listener);
    }

    public static void loadFeed(Context context, FrameLayout container, int position, String name, ADSDKListener listener) {
        noAd(listener);
    }

    public static void showInterstitial(Activity activity, int position, String name, ADSDKListener listener) {
        noAd(listener);
    }

    private static void noAd(ADSDKListener listener) {
        if (listener != null) {
            listener.error(NO_AD, "no ad");
        }
    }
}
