package com.platform.usercenter.utils;

import android.text.TextUtils;

import com.platform.usercenter.tools.device.UCDeviceInfoUtil;

import java.util.Arrays;

/** The account centre's region rules. */
public final class AccountUtil {
    private AccountUtil() {
    }

    /** The account is not offered in the regions of the "disableArea" setting (comma-separated). */
    public static boolean isDisableArea() {
        String areas = AccountConfigManagerUtil.getValue("disableArea", "");
        String region = UCDeviceInfoUtil.getCurRegion();
        return !TextUtils.isEmpty(region) && Arrays.asList(areas.split(",")).contains(region);
    }
}
