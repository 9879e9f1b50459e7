/*
 * Takes one snapshot of the device: model, OS release, default locale tag, region and operator. It
 * is built on first request and shared process-wide.
 */
package com.platform.usercenter.ac.utils;

import android.content.Context;
import android.os.Build;

import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;

import java.util.Locale;

/** The device a sign-up is made on, sent with the request. */
@Keep
public final class DeviceContext {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DeviceContext sInstance;

    private final String model = Build.MODEL;
    private final String osVersion = Build.VERSION.RELEASE;
    /**
     * Yields a tag such as "en-US". It is read once, so a later locale change is not reflected.
     */
    private final String language = Locale.getDefault().toLanguageTag();
    private final String region = UCDeviceInfoUtil.getCurRegion();
    private final String operator;

    private DeviceContext(Context context) {
        operator = UCDeviceInfoUtil.getOperators(context);
    }

    /**
     * The context is used only on the first call. Later calls return that first snapshot whatever
     * context they pass.
     */
    public static DeviceContext getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DeviceContext.class) {
                if (sInstance == null) {
                    sInstance = new DeviceContext(context);
                }
            }
        }
        return sInstance;
    }
}
