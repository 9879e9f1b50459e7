package com.platform.usercenter.tools.device;

import android.content.Context;
import android.content.res.Configuration;

/** The kind of device, by its screen: "Pad" from 600dp on the short side, else "Mobile". */
public final class UCDeviceTypeFactory {
    private UCDeviceTypeFactory() {
    }

    public static String getDeviceType(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600 ? "Pad" : "Mobile";
    }

    public static boolean isPad(Context context) {
        return "Pad".equals(getDeviceType(context));
    }
}
