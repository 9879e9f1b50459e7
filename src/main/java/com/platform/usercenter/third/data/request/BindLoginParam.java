package com.platform.usercenter.third.data.request;

import com.platform.usercenter.data.request.BaseRequestBean;

/** The bind of the third-party account to the account of the process token, then its sign-in (POST api/third/bind-login). */
public class BindLoginParam extends BaseRequestBean<BindLoginParam> {
    private final String processToken;
    private final boolean forceBind;

    public BindLoginParam(String processToken, boolean forceBind) {
        this.processToken = processToken;
        this.forceBind = forceBind;
        sign(this);
    }
}
