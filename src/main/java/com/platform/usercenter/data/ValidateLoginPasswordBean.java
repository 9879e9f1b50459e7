/*
 * Builds a signed request that checks a login password inside a process identified by
 * processToken. Along with the caller's values, the constructor adds the list of packages that
 * support login, which it reads through the HtClient context.
 */
package com.platform.usercenter.data;

import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.data.request.BaseRequestBean;
import com.platform.usercenter.utils.PackageUtil;

@Keep
public class ValidateLoginPasswordBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {

        public Request(String processToken, String password, String accountType, String captchaCode, String ticketNo) {
            this.processToken = processToken;
            this.password = password;
            this.accountType = accountType;
            this.captchaCode = captchaCode;
            this.ticketNo = ticketNo;
            // Needs HtClient to be set up with a context before any request is built.
            this.packages = PackageUtil.getSupportLoginPkgs(HtClient.get().getContext());
            // Signs only after all fields, including packages, are set.
            super.sign(this);
        }

        public String processToken;
        public String password;
        public String accountType;
        public String captchaCode;
        public String ticketNo;
        public String[] packages;
    }
}
