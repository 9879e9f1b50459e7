/*
 * Gets one account core provider through an ARouter route path and forwards account queries to it.
 * The route lookup runs once, in the static initializer, when the class is first used, so every
 * method works with the same provider instance. getAccountEntity combines two provider calls: it
 * parses the default-account JSON into a UcAccountEntity, then overwrites its authToken with the
 * secondary token. Other callers can reach the provider directly through getAccountBaseProvider.
 */
package com.calrario.usercenter.webview.account;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.tools.json.JsonUtil;

/**
 * AccountApi
 */
@Keep
@Deprecated
public class UcAccountApiProvider {
    public static final String LOGIN = "PATH_ACCOUNT_PD_LOGIN";
    public static final String HALF_LOGIN = "PATH_HALF_LOGIN";
    public static final String NEW_USER_REGISTER = "PATH_ACCOUNT_NEW_USER_REGISTER";
    public static final String HOME = "/user_info/home";
    public static final IAccountCoreProvider ACCOUNT_BASE_PROVIDER;
    public static final String USER_VERIFICATION_DIALOG = "/account_support/account_mode_menu";

    static {
        // Because this runs during class initialization, the route must be registered and ARouter
        // set up before any member of this class is first touched.
        ACCOUNT_BASE_PROVIDER = (IAccountCoreProvider) ARouter.getInstance()
                .build("/account_core/account_base_main")
                .navigation();
    }

    public static boolean checkHasAccount() {
        return ACCOUNT_BASE_PROVIDER.checkHasAccount();
    }

    public static IAccountCoreProvider getAccountBaseProvider() {
        return ACCOUNT_BASE_PROVIDER;
    }

    /**
     * Returns null when the provider reports no default account, meaning a null or empty string.
     * Otherwise the parsed entity's authToken is replaced by the secondary token, fetched with the
     * application context held in BaseApp.mContext rather than a caller's context.
     */
    public static UcAccountEntity getAccountEntity() {
        String defaultAccount = ACCOUNT_BASE_PROVIDER.getDefaultAccount();
        if (!TextUtils.isEmpty(defaultAccount)) {
            UcAccountEntity ucAccountEntity = JsonUtil.stringToClass(defaultAccount, UcAccountEntity.class);
            ucAccountEntity.authToken = getSecondaryToken(BaseApp.mContext);
            return ucAccountEntity;
        }
        return null;
    }

    public static String getSecondaryToken(Context context) {
        return ACCOUNT_BASE_PROVIDER.getSecondaryToken(context);
    }

}
