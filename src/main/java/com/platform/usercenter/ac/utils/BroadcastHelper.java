package com.platform.usercenter.ac.utils;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Tells the app that the account is gone.
 */
public final class BroadcastHelper {
    /** The logout action; extra {@link #EXTRA_NEED_TIP} says whether the user is to be told. */
    public static final String ACTION_ACCOUNT_LOGOUT = "com.usercenter.action.receiver.account_logout";
    /** The logout action of older account SDKs, sent to the app's own package. */
    public static final String ACTION_OLD_ACCOUNT_LOGOUT = "com.usercenter.action.receiver.old_account_logout";
    public static final String EXTRA_NEED_TIP = "extra_need_tip";

    private BroadcastHelper() {
    }

    /** Told at once: a page that shows again next asks nothing more with the account that left. */
    public static void sendLogoutBroadcast(Context context, boolean needTip) {
        Intent intent = new Intent(ACTION_ACCOUNT_LOGOUT);
        intent.putExtra(EXTRA_NEED_TIP, needTip);
        intent.setPackage(context.getPackageName());
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(intent);
    }

    public static void SendOldLogoutActionToPkg(Context context) {
        Intent intent = new Intent(ACTION_OLD_ACCOUNT_LOGOUT);
        intent.setPackage(context.getPackageName());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
