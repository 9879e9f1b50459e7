package com.platform.usercenter.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * What the package manager tells about an installed app.
 */
public final class ApkInfoHelper {
    private ApkInfoHelper() {
    }

    public static int getVersionCode(Context context) {
        return getVersionCode(context, context.getPackageName());
    }

    /** 0 when the app is not installed. */
    public static int getVersionCode(Context context, String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isExistPackage(Context context, String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean hasAPK(Context context, String pkg) {
        return isExistPackage(context, pkg);
    }

    public static boolean appExistByPkgName(Context context, String pkg) {
        return isExistPackage(context, pkg);
    }

    /** The app's label, or "" when it is not installed. */
    public static String getAppName(Context context, String pkg) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (Exception e) {
            return "";
        }
    }

    /** A meta-data value of the app's manifest, or null. */
    public static String getMetaData(Context context, String pkg, String key) {
        Bundle meta = getMetaData(context, pkg);
        return meta == null ? null : meta.getString(key);
    }

    /** The app's meta-data; null when it is not installed or has none. */
    public static Bundle getMetaData(Context context, String pkg) {
        try {
            return context.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_META_DATA).metaData;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The SHA-256 of the app's first signing certificate, lower-case hex; "" when the app is not
     * installed or carries no signature.
     */
    public static String getSignatureDigest(String pkg, Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
