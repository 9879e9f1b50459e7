/*
 * Carries the fields of a login-password check: process token, password, ticket number and
 * validateSystemEnable, all as strings. The constructor assigns each one and then calls sign, so
 * sign runs only after every field is set.
 */
package com.platform.usercenter.data.request;

import com.platform.usercenter.basic.annotation.Keep;

/**
 * 安全验证登录密码
 */
@Keep
public class VerifyLoginPasswordBean {

    @Keep
    public static class Request extends BasePackageRequest<Request> {
        private String processToken;
        private String password;
        private String ticketNo;
        private String validateSystemEnable;


        public Request(String processToken, String password, String ticketNo,
                       String validateSystemEnable) {
            this.processToken = processToken;
            this.password = password;
            this.ticketNo = ticketNo;
            this.validateSystemEnable = validateSystemEnable;
            super.sign(this);
        }
    }
}
