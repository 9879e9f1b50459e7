package com.platform.usercenter.ac.heytap;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.basic.provider.UCCommonXor8Provider;

/**
 * Names that depend on the app the account centre runs in.
 */
public final class UCHeyTapConstantProvider {
    private UCHeyTapConstantProvider() {
    }

    /** The authority under which account-status changes are announced. */
    public static String getAuthority() {
        return BaseApp.mContext.getPackageName() + ".usercenter";
    }

    /**
     * Whether the action is the brand's flavour of an action or the plain one. A flavour whose
     * name stays hidden (blank) matches nothing.
     */
    public static boolean isActionFlavor(String action, String flavorAction, String plainAction) {
        return action != null && (action.equals(plainAction) || (!flavorAction.isEmpty() && action.equals(flavorAction)));
    }

    // The brand's own actions and keys: built on the brand's hidden names, which stay blank.

    public static String getAtionVipLogin() {
        return UCCommonXor8Provider.getBrandGreen();
    }

    public static String getAtionOpenInterface() {
        return UCCommonXor8Provider.getBrandGreen();
    }

    public static String getFunctionNavigation() {
        return UCCommonXor8Provider.getBrandGreen();
    }

    public static String getRequestBindMessengerKey() {
        return UCCommonXor8Provider.getBrandGreen();
    }

    public static String getBindInfo() {
        return UCCommonXor8Provider.getBrandGreen();
    }

    public static String getAccountsdkKey() {
        return UCCommonXor8Provider.getBrandGreen();
    }

    public static String getFindMyPhone() {
        return UCCommonXor8Provider.getBrandGreen();
    }

    public static String getModifyAccountName() {
        return UCCommonXor8Provider.getBrandGreen();
    }

    /** Whether the app is the brand's "green" build: the brand's name is blank here, so never. */
    public static boolean isGreen() {
        return !UCCommonXor8Provider.getBrandGreen().isEmpty();
    }
}
