package com.platform.usercenter.common.business;

import com.google.gson.Gson;
import com.platform.usercenter.basic.annotation.Keep;

/**
 * The app that asked the account centre for a login, as it sends itself in a request's
 * "extra_action_appinfo_key" extra (JSON).
 */
@Keep
public class AppInfo {
    public String appCode;
    public String appKey;
    public String packageName;
    public int versionCode;

    public AppInfo() {
    }

    public AppInfo(String appCode, String appKey, String packageName, int versionCode) {
        this.appCode = appCode;
        this.appKey = appKey;
        this.packageName = packageName;
        this.versionCode = versionCode;
    }

    /** Null when the text is no AppInfo JSON. */
    public static AppInfo fromJson(String json) {
        try {
            return new Gson().fromJson(json, AppInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
