/*
 * Defines the intent extra keys, actions, request and result codes, and the app identity that the
 * user center shares across screens. Literal-initialized constants are inlined at compile time, so
 * reading them does not load the class. The other fields are filled in by the static initializer
 * from UCHeyTapConstantProvider, UCCommonXor8Provider, ApkInfoHelper and BaseApp.mContext. The
 * first access to any of those fields therefore needs BaseApp.mContext to be set already.
 * Otherwise the initializer fails and the class cannot be used.
 */
package com.platform.usercenter.ac.constant;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.heytap.UCHeyTapConstantProvider;
import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.common.business.AppInfo;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.algorithm.XORUtils;

public class CommonConstants {

    public static final String EXTRA_REQUEST_TYPE_KEY = "extra_request_type_key";
    public static final String EXTRA_REQUEST_TYPE_RESIGNIN_VALIDATE_MESSENGER_KEY = "extra_request_type_validate_messenger_key";
    /**
     * Provider-supplied values are not compile-time constants, so reading this field runs the
     * whole static initializer, including the BaseApp.mContext calls below.
     */
    public static final String EXTRA_REQUEST_BIND_MESSENGER_KEY = UCHeyTapConstantProvider.getRequestBindMessengerKey();
    public static final String EXTRA_RESULT_USERCENTER_BIND_INFO = UCHeyTapConstantProvider.getBindInfo();

    public static final String BROADCAST_INTENT_RESULT_COUNTRY = "RECEIVE_DEFAULT_COUNTRY";
    public static final String BROADCAST_INTENT_RESULT_CANCELED = "RESULT_CANCELED";
    public static final String IS_OPEN = "is_open";
    public static final String CATCH_EXCEPTION_STR = "catch exception = ";
    /**
     * The if(window.next) guard makes this a no-op in a page that defines no next function, rather
     * than a script error.
     */
    public static final String JS_H5_NEXT_BTN_PRESS = "javascript:if(window.next){next()}";
    public static final String JS_H5_PAGE_REFRESH = "javascript:if(window.onRefresh){onRefresh()}";
    public static final String ACTION_DIALOG_USERCENTER_OPEN_CONTAINER_ACTIVITY = UCHeyTapConstantProvider.getAtionOpenInterface();
    public static final String ACTION_USERCENTER_VIP_LOGIN_ACTIVITY = UCHeyTapConstantProvider.getAtionVipLogin();

    public static final String ACTION_USERCENTER_VIP_MAIN_ACTIVITY = "com.usercenter.action.activity.vip_main";

    public static final String ACTION_FROM_PUSH =  "com.usercenter.action.activity.FROM_PUSH";



    public static final String BROADCAST_USERCENTER_ACCOUNT_SUPPORT_LOGIN = "com.usercenter.action.receiver.SUPPORT_LOGIN";
    public static final String ACTION_USERCENTER_FUC_ACTIVITY = UCHeyTapConstantProvider.getFunctionNavigation();



    /**
     * These plain int literals are inlined where they are used, so they are safe to read before
     * BaseApp.mContext exists.
     */
    public static final int REQUSET_TYPE_REQTOKEN = 0xaaaa;
    public static final int REQUSET_TYPE_REQRESIGNIN = 0xbbbb;
    public static final int COMMAND_SHOWORHIDE_ACTIONBAR = 0x25b;
    public static final int COMMAND_SET_STATUSBAR_COLOR = 0x25c;
    public static final int COMMAND_START_SELECT_COUNTRYCODE = 0x3b2;
    public static final int CROP_PHOTO_FROM_ALBUM = 3025;
    public static final int CROP_PHOTO_WITH_DATA = 3024;
    public static final int PHOTO_PICKED_WITH_DATA = 3021;
    public static final int REQUEST_CODE_FIND_PD_2_LOGOUT = 0x28c;
    public static final int RESULT_CODE_FIND_FREEUSER_PSD = 0x1c4;
    /**
     * Read once at class initialization; a null BaseApp.mContext at that moment throws here and
     * leaves the class unusable.
     */
    public static final String USERCENTRT_PKG_NAGE = BaseApp.mContext.getPackageName();
    public static final String KEY_FINDPD_2_LOGOUT = "FINDPSD_2_LOGOUT";



    public static final String USERCENTER_APPCODE = "3012";
    public static final String USERCENTER_APPKEY = "usercenter";
    /**
     * Derived through XORUtils.encrypt with key 8 during class initialization, then passed into
     * USER_CENTER_APPINFO below.
     */
    public static final String USERCENTER_SCRECTKEY = XORUtils.encrypt("", 8);

    public static final String REQ_NEARME_CLOUD_APP_CODE = "2011";

    public static final int MSG_WHAT_FOR_REQ_REGITSER = 30001000;
    public static final int MSG_RESULT_FOR_REQ_BINDINFO = 40001000;

    /**
     * Offsets from the shared base: REQ_SUCCESS is 30001000 + 1 = 30001001 and REQ_CANCLE is
     * 30001000 + 4 = 30001004, so new codes on this base need unused offsets.
     */
    public static final int REQ_SUCCESS = MSG_WHAT_FOR_REQ_REGITSER + 1;
    public static final int REQ_CANCLE = MSG_WHAT_FOR_REQ_REGITSER + 4;

    /**
     * Package-private, so only classes in this constant package can read it.
     */
    static final int RESULT_CODE_CHANGE_PSD_SUCCEED = 0x160;
    /**
     * Not final, so any assignment changes the size for every later reader in the process.
     */
    public static int ICON_SIZE = 200;


    public static final String EXTRA_IS_HIDE_LOADING = "extra_is_hide_loading";

    public static final String EXTRA_PARAM_ENTER_FROM = "enter_from";

    public static final String EXTRA_ACTION_APPINFO_KEY = "extra_action_appinfo_key";

    public static final int METHOD_VERSIONCODE = 1;
    /**
     * Concatenates the provider's uppercase brand into the form
     * android.settings.<BRAND>_REGION_CHANGED at class load.
     */
    public static final String BROADCAST_REGION_SWITCHED =
            "android.settings." + UCCommonXor8Provider.getBrandRedUppercase() + "_REGION_CHANGED";
    /**
     * Static fields initialize in textual order, so this must stay below USERCENTER_SCRECTKEY and
     * USERCENTRT_PKG_NAGE or it would receive nulls.
     */
    public static final AppInfo USER_CENTER_APPINFO =
            new AppInfo(USERCENTER_APPCODE, USERCENTER_SCRECTKEY, USERCENTRT_PKG_NAGE,
                    ApkInfoHelper.getVersionCode(BaseApp.mContext));

    public static final String EXTRA_BROADCAST_USERCENTER_ACCOUNTSDK_KEY = UCHeyTapConstantProvider.getAccountsdkKey();

    /**
     * The leading "" + turns whatever getBrandGreen returns into a string before the fixed suffix
     * is appended.
     */
    public static final String BROADCAST_APP_CLOSE = "" + UCCommonXor8Provider.getBrandGreen() + ".usercenter.intent.close";



    public static final String EXTRA_ACTION_VIP_LOGIN_NEXT_KEY = "extra_action_vip_login_next_key";
    public static final String EXTRA_LOGIN_TYPE_ONEKEY_KEY = "extra_login_type_oneKey_key";
    public static final String EXTRA_ACTION_AUTO_LOGIN_KEY = "extra_action_auto_login_key";

}
