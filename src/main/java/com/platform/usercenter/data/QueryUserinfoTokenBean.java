package com.platform.usercenter.data;

import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.data.request.BaseRequestBean;

/** Why an account's token no longer holds, and how its owner signs in again. */
@Keep
public class QueryUserinfoTokenBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        private final String ssoid;
        private final String primaryToken;

        public Request(String ssoid, String primaryToken) {
            this.ssoid = ssoid;
            this.primaryToken = primaryToken;
            sign(this);
        }
    }

    /**
     * pageType names the page that signs in again (a frozen account's "unfreeze_token", "MOBILE",
     * or the password page's log tag); nextProcessToken ties that sign-in to this answer.
     */
    @Keep
    public static class Response {
        public String pageType;
        public String nextProcessToken;
        public String accountName;
        public String boundMobile;
        public String boundEmail;
        public String expiredCause;
        public String expiredCauseTitle;
        public String linkUrl;
    }
}
