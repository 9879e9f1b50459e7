package com.platform.usercenter.third.bean.request;

import com.platform.usercenter.data.request.BaseRequestBean;
import com.platform.usercenter.third.global.ThirdConstant;

/**
 * The third-party account's password, region and birthday, then the sign-in
 * (POST api/third/set-password-and-login), with the marketing consent where the region asks it.
 */
public class SetPwdAndLoginParam extends BaseRequestBean<SetPwdAndLoginParam> {
    private final int workflow = ThirdConstant.getCurWorkflow();
    private final String accountLanguage;
    private final String birthday;
    private final String password;
    private final Boolean receiveMarketing;
    public String processToken;

    public SetPwdAndLoginParam(String accountLanguage, String birthday, String password) {
        this(accountLanguage, birthday, password, null);
    }

    public SetPwdAndLoginParam(String accountLanguage, String birthday, String password, Boolean receiveMarketing) {
        this.accountLanguage = accountLanguage;
        this.birthday = birthday;
        this.password = password;
        this.receiveMarketing = receiveMarketing;
    }
}
