package com.platform.usercenter.tools.os;

import android.annotation.SuppressLint;

import java.lang.reflect.Method;

/** The device OS's own version code (the system property ro.build.version.oplusrom.code), 0 on other systems. */
public final class UCOSVersionUtil {
    private UCOSVersionUtil() {
    }

    @SuppressLint("PrivateApi")
    public static int getOSVersionCode() {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("getInt", String.class, int.class);
            return (Integer) get.invoke(null, "ro.build.version.oplusrom.code", 0);
        } catch (Exception e) {
            return 0;
        }
    }
}
