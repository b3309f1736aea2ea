/*
 * Static helpers that read the channel number, the installed version code and the device IMEI. The
 * last two return a fallback, 0 or an empty string, instead of throwing when the value cannot be
 * read.
 */
package com.evravan.mfctyy.net.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.evravan.mfctyy.utils.StringUtils;

/**
 * Device and build facts that the sign-in request carries.
 */
public class AppUtils {

    /**
     * The store channel, numbered as StringUtils.getFlavorType does.
     */
    public static int getChannelId() {
        return StringUtils.getFlavorType();
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Only reached if the package manager does not know this app's own package name;
            // callers then get 0.
            return 0;
        }
    }

    /**
     * "" without READ_PHONE_STATE or where the system withholds it (Android 10 and later).
     */
    public static String getImei(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei exists from Android 8.0 (API 26); older releases use getDeviceId.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
