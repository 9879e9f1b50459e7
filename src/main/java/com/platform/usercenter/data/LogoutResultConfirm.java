package com.platform.usercenter.data;

/** The logout page's answer: whether to log out, and whether to clear the account's data. */
public class LogoutResultConfirm {
    public final boolean mIsLogout;
    public final boolean mIsClean;

    public LogoutResultConfirm(boolean isLogout, boolean isClean) {
        mIsLogout = isLogout;
        mIsClean = isClean;
    }
}
