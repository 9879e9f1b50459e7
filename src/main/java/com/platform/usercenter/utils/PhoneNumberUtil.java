package com.platform.usercenter.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

/** The phone's SIM as the carrier login needs it: the data SIM, its subscriber id, mobile data. */
public final class PhoneNumberUtil {
    private PhoneNumberUtil() {
    }

    /** The SIM that mobile data goes through. */
    public static int getSubId(Context context) {
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }

    /** The SIM's subscriber id (IMSI); empty when there is none or the app may not read it. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSubscriberId(Context context, int subId) {
        try {
            TelephonyManager manager = context.getSystemService(TelephonyManager.class);
            TelephonyManager sim = manager == null ? null : manager.createForSubscriptionId(subId);
            String id = sim == null ? null : sim.getSubscriberId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** Whether mobile data is switched on. */
    @SuppressLint("MissingPermission")
    public static boolean getMobileDataState(Context context) {
        try {
            TelephonyManager manager = context.getSystemService(TelephonyManager.class);
            return manager != null && manager.isDataEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }
}
