/*
 * Holds a second copy of the user-center app code, key, package name and AppInfo, built the same
 * way as in CommonConstants. It also holds extra keys for the boot guide and login flows. Its one
 * piece of mutable state is bootGuideNextAction, a process-wide value written and read through the
 * static setter and getter. The first access to a non-literal field needs BaseApp.mContext to be
 * set already.
 */
package com.platform.usercenter.ac.constant;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.common.business.AppInfo;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.algorithm.XORUtils;

public class PublicContext {

    public static final String USERCENTER_APPCODE = "3012";
    public static final String USERCENTER_APPKEY = "usercenter";
    public static final String USERCENTER_SCRECTKEY = XORUtils.encrypt("", 8);
    public static final String USERCENTRT_PKG_NAGE = BaseApp.mContext.getPackageName();

    /**
     * Initialized after the three fields above in textual order, and its version code is read from
     * BaseApp.mContext at class load.
     */
    public static final AppInfo USER_CENTER_APPINFO = new AppInfo(USERCENTER_APPCODE, USERCENTER_SCRECTKEY, USERCENTRT_PKG_NAGE, ApkInfoHelper.getVersionCode(BaseApp.mContext));


    public static final String BOOTREG_RUN_ACCOUNT_FINISH_TAG = "BootregRunAccountFinish";
    public static final String EXTRA_ACTIVITY_FROM_GUIDE_KEY = "extra_activity_from_guide_key";
    public static final String EXTRA_ACTIVITY_FROM_OUTAPP_KEY = "extra_activity_from_outapp_key";

    public static final String EXTRA_CHOOSE_LOGIN_TYPE_KEY = "extra_choose_login_type_key";
    public static final String EXTRA_ACTIVITY_FROM_SDK_KEY = "extra_activity_from_sdk_key";

    public static final String EXTRA_ACTION_BOOTGUIDE_NEXT_PAGE_KEY = "extra_action_bootguide_next_page_key";
    /**
     * Unsynchronized static shared by all callers; it stays null until setBootGuideNextAction is
     * called.
     */
    private static String bootGuideNextAction;

    public static final int LOGIN_REMIND_NOTIFYCODE = 20010;


    /**
     * Returns null when no action has been stored yet.
     */
    public static String getBootGuideNextAction() {
        return bootGuideNextAction;
    }

    /**
     * Overwrites any earlier value, and passing null clears it.
     */
    public static void setBootGuideNextAction(String bootGuideNextAction) {
        PublicContext.bootGuideNextAction = bootGuideNextAction;
    }
}
