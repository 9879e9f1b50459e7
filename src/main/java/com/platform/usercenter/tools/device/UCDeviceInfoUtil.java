package com.platform.usercenter.tools.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

/** Device facts read from the system settings. */
public final class UCDeviceInfoUtil {
    private static final String FOLD_MODE = "oplus_system_folding_mode";

    private UCDeviceInfoUtil() {
    }

    /** The fold state the system reports ("0" folded, "1" open), or "-1" on a device without one. */
    public static String getFoldMode(Context context) {
        return String.valueOf(Settings.Global.getInt(context.getContentResolver(), FOLD_MODE, -1));
    }

    /** The device's region (its locale's country). */
    public static String getCurRegion() {
        return Locale.getDefault().getCountry();
    }

    /** The device's language as a BCP 47 tag ("en-US"). */
    public static String getLanguageTag() {
        return Locale.getDefault().toLanguageTag();
    }

    public static String getRegionMark() {
        return getCurRegion();
    }

    /** The kind of the active network ("WIFI", "MOBILE", ...), or "none" without one. */
    public static String getNetworkName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "none" : info.getTypeName();
    }

    /** The SIM's operator code (MCC+MNC), empty without one. */
    public static String getOperators(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getSimOperator();
    }
}
