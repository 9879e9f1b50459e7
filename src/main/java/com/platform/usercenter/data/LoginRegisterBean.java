package com.platform.usercenter.data;

/** How a login or sign-up ended: its kind, and the account it signed in (when a page has it). */
public class LoginRegisterBean {
    public String mType = "";
    public UserInfo mUserInfo;

    public LoginRegisterBean() {
    }

    public LoginRegisterBean(String type, UserInfo userInfo) {
        mType = type;
        mUserInfo = userInfo;
    }
}
