package com.platform.usercenter.utils;

import android.app.Activity;

import com.platform.usercenter.callback.Callback;

/**
 * Whether an outside app that asks for the account's token is authorised to. The app's account
 * centre serves itself; an outside caller has no business authorisation here and is refused.
 */
public class OPBusinessAuthoriseStrategy {
    private final boolean mNeedBusinessAuth;

    public OPBusinessAuthoriseStrategy(boolean needBusinessAuth) {
        mNeedBusinessAuth = needBusinessAuth;
    }

    public boolean isNeedBusinessAuth() {
        return mNeedBusinessAuth;
    }

    public void obtainBusinessAuthorisedResult(Activity activity, Callback<Boolean> callback) {
        callback.call(false);
    }
}
