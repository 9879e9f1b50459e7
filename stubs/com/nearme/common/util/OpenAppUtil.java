package com.nearme.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Stand-in for the maker's platform library (com.nearme.common.util.OpenAppUtil): starts an
 * installed app by its package name. The result is 0 when no such app is installed, 1 when it has
 * no launch screen, 2 when it was started.
 */
public final class OpenAppUtil {

    private OpenAppUtil() {
    }

    public static boolean isAppExist(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            AppUtil.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static OpenResult openAppByPkgName(String packageName) {
        if (!isAppExist(packageName)) {
            return new OpenResult(0);
        }
        Context context = AppUtil.getAppContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return new OpenResult(1);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return new OpenResult(2);
    }

    public static final class OpenResult {
        private final int result;

        OpenResult(int result) {
            this.result = result;
        }

        public int getResult() {
            return result;
        }
    }
}
