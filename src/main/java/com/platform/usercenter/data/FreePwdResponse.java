package com.platform.usercenter.data;

import com.platform.usercenter.basic.annotation.Keep;

/** The answer of a sign-up that set its password: the account signed in. */
@Keep
public class FreePwdResponse {
    public UserInfo loginResp;
}
