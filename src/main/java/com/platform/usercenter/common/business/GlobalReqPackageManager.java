/*
 * Holds in one volatile field the requesting app's info, parsed from JSON. It answers with this
 * app's own package name whenever no info is set or the info names no package.
 */
package com.platform.usercenter.common.business;

import android.text.TextUtils;

import com.platform.usercenter.BaseApp;

/**
 * The app whose login request the account centre is handling; with none, the app itself.
 */
public final class GlobalReqPackageManager {
    private static final GlobalReqPackageManager INSTANCE = new GlobalReqPackageManager();

    private volatile AppInfo mReqAppInfo;

    public static GlobalReqPackageManager getInstance() {
        return INSTANCE;
    }

    public void setReqAppInfo(String appInfoJson) {
        // An empty text, or one fromJson cannot read, leaves no info, so the next lookup falls
        // back to this app.
        mReqAppInfo = TextUtils.isEmpty(appInfoJson) ? null : AppInfo.fromJson(appInfoJson);
    }

    public AppInfo getReqAppInfo() {
        // Read once into a local, so the check and the return see the same value even if another
        // thread sets it in between.
        AppInfo info = mReqAppInfo;
        if (info == null || TextUtils.isEmpty(info.packageName)) {
            // The fallback is a new AppInfo on each call and carries only the package name; its
            // other fields stay at their defaults.
            info = new AppInfo();
            info.packageName = BaseApp.mContext.getPackageName();
        }
        return info;
    }

    public String getPackageName() {
        return getReqAppInfo().packageName;
    }

    public void clearReqPackage() {
        mReqAppInfo = null;
    }
}
