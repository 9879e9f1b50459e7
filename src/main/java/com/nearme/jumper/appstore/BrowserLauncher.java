/*
 * Builds an ACTION_VIEW intent for the package's store web page and starts it in a new task. It is
 * pinned to the package AppStoreHelper finds for "browser", when one is found. Any throwable while
 * starting, such as no matching activity, returns false.
 */
package com.nearme.jumper.appstore;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import appstorecompat.AppStoreHelper;

/**
 * Opens the app's store web page in the browser, when no store app can take the jump.
 */
class BrowserLauncher implements AppLaunchStrategy {

    /**
     * The package name is appended as it stands, so "a.b" ends the URL with id=a.b.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    @Override
    public boolean launch(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + pkgName));
            String browser = AppStoreHelper.findPackage(context, "browser");
            if (!TextUtils.isEmpty(browser)) {
                intent.setPackage(browser);
            }
            // A new task is required when the context is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable tr) {
            return false;
        }
        return true;
    }
}
