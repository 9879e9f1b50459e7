package com.platform.usercenter.ac.heytap;

import com.platform.usercenter.BaseApp;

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
}
