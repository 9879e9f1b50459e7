package com.platform.usercenter.mbaforceenabled;

/** How an outside app's opening ends: its page may open, or it can't (a code and why). */
public interface IResultCallback {
    void err(int code, String msg);

    void onOpenView();
}
