package com.platform.usercenter.data;

import com.platform.usercenter.basic.annotation.Keep;

/** The account signed in, with its tokens; a refusal's captcha or verify page. */
@Keep
public class UserInfo {
    public String ssoid;
    public String userName;
    public String accountName;
    public String primaryToken;
    public String refreshTicket;
    public String secondaryToken;
    public String avatar;
    public String country;
    /** The name the user signed in with, and its country code: set by the login, not the server. */
    public transient String loginUsername;
    public transient String countryCode;
    /** Set from a refusal's error data, not from the server's data. */
    public transient SecondRedirectUrlErrorData mSecondRedirectUrlErrorData;
}
