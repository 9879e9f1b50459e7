package com.platform.usercenter.data;

import com.platform.usercenter.basic.annotation.Keep;

/** A login refusal's next step: a captcha to pass, or a page to verify the account on. */
@Keep
public class SecondRedirectUrlErrorData {
    public String captchaHtml;
    public String redirectUrl;
}
