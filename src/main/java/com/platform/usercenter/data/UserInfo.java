package com.platform.usercenter.data;

import com.platform.usercenter.basic.annotation.Keep;

/** The account signed in again, with its new tokens; a refusal's captcha or verify page. */
@Keep
public class UserInfo {
    public String ssoid;
    public String userName;
    public String accountName;
    public String primaryToken;
    public String refreshTicket;
    public String secondaryToken;
    /** Set from a refusal's error data, not from the server's data. */
    public transient ErrorData mSecondRedirectUrlErrorData;

    @Keep
    public static class ErrorData {
        public String captchaHtml;
        public String redirectUrl;
    }
}
