package com.platform.usercenter.utils;

import android.text.TextUtils;

import com.oplus.games.core.region.RegionCodeUtil;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;

import java.util.Arrays;

/** The account centre's region rules, and how an account reads in right-to-left text. */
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

    /** Keeps an account (a phone number, an email) left to right inside right-to-left text. */
    public static String rtlString(String text) {
        return "\u202A" + (text == null ? "" : text) + "\u202C";
    }
}
