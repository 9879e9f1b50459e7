package com.platform.usercenter.utils;

import android.text.TextUtils;

import com.oplus.games.core.region.RegionCodeUtil;
import com.platform.usercenter.BaseApp;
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

    public static String getCurRegion() {
        return UCDeviceInfoUtil.getCurRegion();
    }

    /** Whether the region is under the EU's data rules (the app's GDPR country list). */
    public static boolean isEU(String region) {
        return RegionCodeUtil.isGdprCountryCode(BaseApp.mContext, region);
    }
}
