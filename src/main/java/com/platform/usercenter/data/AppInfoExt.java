/*
 * Extends AppInfo with an application name and an account region, and converts instances to and
 * from JSON with a fresh Gson object on each call.
 */
package com.platform.usercenter.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.common.business.AppInfo;

/**
 * 在AppInfo 基础上 加了appName和region
 */
@Keep
public class AppInfoExt extends AppInfo {
    private static final String APP_NAME = "appName";
    //应用名称
    public String appName;
    //用户账号归属地
    public String region;

    public String getAppName() {
        return appName;
    }

    public String getRegion() {
        return region;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Returns null for null or empty input instead of handing it to Gson.
     */
    public static AppInfoExt fromJson(String stringData) {
        if (TextUtils.isEmpty(stringData)) {
            return null;
        }
        return new Gson().fromJson(stringData, AppInfoExt.class);
    }

    /**
     * Returns null for a null info, so callers must handle a null string.
     */
    public static String toJson(AppInfoExt info) {
        if (info == null) {
            return null;
        }
        return new Gson().toJson(info);
    }

}
