package com.platform.usercenter.ac.utils;

import android.content.Context;
import android.content.Intent;

import com.nearme.aidl.UserEntity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Tells the app that asked for a login how it ended: the account SDK's side listens for
 * {@link #ACTION_LOGIN_RESULT}.
 */
public final class SendBroadCastHelper {
    public static final String ACTION_LOGIN_RESULT = "com.platform.usercenter.action.LOGIN_RESULT";
    public static final String ACTION_USER_INFO_CHANGED = "com.platform.usercenter.action.USER_INFO_CHANGED";
    public static final String EXTRA_PACKAGE = "package";
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_MSG = "msg";
    public static final int LOGIN_SUCCESS = 30001001;

    private SendBroadCastHelper() {
    }

    public static void sendLoginSuccessBroadcast(Context context, String packageName) {
        send(context, packageName, LOGIN_SUCCESS, "success");
    }

    public static void sendLoginFailBroadcast(Context context, String packageName, int code, String msg) {
        send(context, packageName, code, msg);
    }

    /** The account's details (name, avatar, ...) may have changed: the app's pages read them again. */
    public static void sendUserInfoChangedBroadcast(Context context, String userName, String avatarUrl, String ssoid) {
        Intent intent = new Intent(ACTION_USER_INFO_CHANGED)
                .putExtra("userName", userName)
                .putExtra("avatarUrl", avatarUrl)
                .putExtra("ssoid", ssoid);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** The login's result for the app that asked, as the account SDK's user entity carries it. */
    public static void sendLoginResultBroadcast(Context context, String packageName, UserEntity entity) {
        send(context, packageName, entity.getResult(), entity.getResultMsg());
    }

    /** The maker's cloud app, which would take the result too, is not on this device. */
    public static void sendLoginResultToCloudAppIfNeed(Context context, String packageName, UserEntity entity) {
    }

    private static void send(Context context, String packageName, int code, String msg) {
        Intent intent = new Intent(ACTION_LOGIN_RESULT)
                .putExtra(EXTRA_PACKAGE, packageName)
                .putExtra(EXTRA_CODE, code)
                .putExtra(EXTRA_MSG, msg);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
