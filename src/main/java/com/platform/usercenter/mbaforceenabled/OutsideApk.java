/*
 * Checks another app by package name and opens its way forward with the builder's activity.
 * launch() reports an enabled app through onOpenView and a missing one through err with
 * CODE_NOT_INSTALLED. For a disabled app it shows a dialog titled with the app name. The builder's
 * values are read only when launch() runs, and a missing callback is replaced by a no-op one.
 */
package com.platform.usercenter.mbaforceenabled;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * Opens a page of another of the device's apps that must be enabled: an enabled app's page opens;
 * a disabled one is explained (the message) and its system settings are offered, where the user
 * can enable it; a missing one can't be opened.
 */
public final class OutsideApk {
    /**
     * Codes passed to IResultCallback.err: 1 when the package can't be found, and 2 when the user
     * cancels the dialog shown for a disabled app.
     */
    public static final int CODE_NOT_INSTALLED = 1;
    public static final int CODE_DISABLED = 2;

    private final Builder mBuilder;

    private OutsideApk(Builder builder) {
        mBuilder = builder;
    }

    /**
     * True only for a package that is installed and enabled; a lookup that fails counts as not
     * enabled.
     */
    public static boolean isEnabled(Context context, String packageName) {
        ApplicationInfo info = info(context, packageName);
        return info != null && info.enabled;
    }

    /**
     * Flags 0 ask for no extra data. A NameNotFoundException or any runtime failure of the lookup
     * gives null, which callers treat as not installed.
     */
    private static ApplicationInfo info(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public void launch() {
        Activity activity = mBuilder.mActivity;
        String pkg = mBuilder.mPackageName;
        ApplicationInfo info = info(activity, pkg);
        if (info == null) {
            callback().err(CODE_NOT_INSTALLED, pkg + " not installed");
        } else if (info.enabled) {
            callback().onOpenView();
        } else {
            // The dialog's OK starts the system's application details screen for pkg (a "package"
            // URI), where the app can be enabled, and reports nothing to the callback. Cancel
            // reports CODE_DISABLED.
            new AlertDialog.Builder(activity)
                    .setTitle(mBuilder.mAppName)
                    .setMessage(mBuilder.mMessage)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null))))
                    .setNegativeButton(android.R.string.cancel,
                            (dialog, which) -> callback().err(CODE_DISABLED, pkg + " disabled"))
                    .show();
        }
    }

    /**
     * Built fresh on each call when no callback was set, so err and onOpenView can be called
     * without null checks.
     */
    private IResultCallback callback() {
        return mBuilder.mCallback != null ? mBuilder.mCallback : new IResultCallback() {
            @Override
            public void err(int code, String msg) {
            }

            @Override
            public void onOpenView() {
            }
        };
    }

    public static class Builder {
        private final Activity mActivity;
        private String mAppName;
        private String mMessage;
        private String mPackageName;
        private IResultCallback mCallback;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setAppName(String appName) {
            mAppName = appName;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        /**
         * The package that launch() looks up; it also appears in the err messages.
         */
        public Builder forceEnabled(String packageName) {
            mPackageName = packageName;
            return this;
        }

        public Builder resultCallback(IResultCallback callback) {
            mCallback = callback;
            return this;
        }

        public OutsideApk build() {
            return new OutsideApk(this);
        }
    }
}
