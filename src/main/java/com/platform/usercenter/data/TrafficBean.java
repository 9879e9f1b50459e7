package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** The carrier's answer to a pre-token request: the token its one-tap login signs in with. */
@Keep
public class TrafficBean {
    public String preToken;
}
