/*
 * Exposes account data and login to web pages through the shared presenter. getLoginInfo and
 * getUserInfo build the same semicolon-separated string: token, device model, app version code, a
 * user id, user name and an extra value. The two differ only in which user id they take.
 */
package com.oplus.games.explore.webview.nativeapi;

import android.os.Build;

import com.nearme.common.util.AppUtil;
import com.nearme.common.util.StringUtils;
import com.oplus.games.explore.impl.AccountModuleImpl;
import com.oplus.games.explore.interfaces.AccountManager;
import com.oplus.games.explore.webview.HybridWebViewContract;

/**
 * Hybrid api related to account.
 */
public class AccountNativeApi extends BaseNativeApi {
    private final AccountManager accountService = AccountModuleImpl.INSTANCE;

    public AccountNativeApi(HybridWebViewContract.Presenter presenter) {
        super(presenter);
    }

    /**
     * Get the login info.
     */
    public String getLoginInfo() {
        String tokenInfo = accountService.getToken();
        String tokenStringTmp = StringUtils.getUTF8String(tokenInfo);
        StringBuilder tokenStringBuilder = new StringBuilder(tokenStringTmp);
        tokenStringBuilder.append(";").append(android.os.Build.MODEL).append(";")
                .append(AppUtil.getAppVersionCode(AppUtil.getAppContext())).append(";")
                .append(accountService.getNewUserId()).append(";");

        tokenStringBuilder.append(accountService.getUserName()).append(";");
        // A null extra value becomes empty, so the string ends in ";" rather than "null".
        String info = accountService.getExtra().getValue();
        tokenStringBuilder.append(info == null ? "" : info);
        return tokenStringBuilder.toString();
    }

    /**
     * Get the token info.
     */
    public String getToken() {
        return accountService.getToken();
    }

    /**
     * Get user info.
     */
    public String getUserInfo() {
        String tokenInfo = accountService.getToken();
        String tokenStringTmp = StringUtils.getUTF8String(tokenInfo);
        StringBuilder tokenStringBuilder = new StringBuilder(tokenStringTmp);
        tokenStringBuilder.append(";").append(Build.MODEL).append(";")
                .append(AppUtil.getAppVersionCode(AppUtil.getAppContext())).append(";")
                .append(accountService.getUserId()).append(";");

        tokenStringBuilder.append(accountService.getUserName()).append(";");
        String info = accountService.getExtra().getValue();
        tokenStringBuilder.append(info == null ? "" : info);
        return tokenStringBuilder.toString();
    }

    /**
     * Whether the user is logged in.
     */
    public boolean isLogin() {
        return accountService.isLoggedIn();
    }

    /**
     * Start login.
     */
    public void startLogin() {
        // The context for the login flow comes from the presenter's current view.
        accountService.startLogin(presenter.getView().getContext());
    }
}
