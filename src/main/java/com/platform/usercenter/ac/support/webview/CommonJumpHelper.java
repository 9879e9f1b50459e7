package com.platform.usercenter.ac.support.webview;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/** Jumps shared by the account screens. */
public final class CommonJumpHelper {
    private CommonJumpHelper() {
    }

    /** Signs in again: the half-screen login. */
    public static void jumpToReSignin(Activity activity, String from) {
        ARouter.getInstance().build("/account/login/half_login").navigation(activity);
    }
}
