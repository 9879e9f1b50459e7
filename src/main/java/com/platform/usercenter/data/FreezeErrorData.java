package com.platform.usercenter.data;

import com.platform.usercenter.basic.annotation.Keep;

/** A login refused because the account is frozen: the server's text and its unfreeze page. */
@Keep
public class FreezeErrorData {
    public String content;
    public String linkUrl;
}
