package com.calrario.usercenter.webview.account;

import androidx.annotation.Keep;

/** The default account as the web pages' account API gives it: the stored account and this app's token. */
@Keep
public class UcAccountEntity {
    public String ssoid;
    public String accountName;
    public String authToken;
}
