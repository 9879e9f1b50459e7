/*
 * Opens account security pages. requestSecurityUrl checks the network, builds the URL from the
 * account web host, then startSecurityActivity passes it to the account core provider found
 * through ARouter. The callback gets either onNetFail, or onStartReq followed by onFinishReq,
 * before the page opens.
 */
package com.platform.usercenter;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.ac.env.AccountUrlProvider;
import com.platform.usercenter.ac.utils.NoNetworkUtil;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;

/**
 * The account's security pages (such as finding a forgotten password): the account web host's
 * page of the business, opened in the account web page.
 */
public final class SafeSecurityJumpHelper {
    private SafeSecurityJumpHelper() {
    }

    public interface SecurityJumpCallback {
        void onStartReq();

        void onFinishReq();

        void onDealOthers(String code, String message);

        void onNetFail(int status);
    }

    public static void requestSecurityUrl(Activity activity, SecurityJumpCallback callback, String extra, String businessType) {
        if (!NoNetworkUtil.isConnectNet(activity)) {
            // Status 1 means no connection, and neither onStartReq nor onFinishReq follows.
            callback.onNetFail(1);
            return;
        }
        callback.onStartReq();
        String url = new AccountUrlProvider.Builder().create().getWebUrl() + "security/" + businessType;
        callback.onFinishReq();
        startSecurityActivity(activity, false, url, true, 0, false);
    }

    public static void startSecurityActivity(Activity activity, boolean isFromOut, String url, boolean forResult,
                                             int requestCode, boolean isLogin) {
        IAccountCoreProvider provider = ARouter.getInstance().navigation(IAccountCoreProvider.class);
        // No page opens when the router holds no account core provider.
        if (provider != null) {
            provider.startMelvoMexActivity(activity, url);
        }
    }
}
