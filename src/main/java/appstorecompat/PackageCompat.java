package appstorecompat;

import android.content.Context;

/**
 * One kind of app (the store, the browser, a named package…) under the package names it ships
 * with on different devices, and what the device holds of it.
 */
public interface PackageCompat {

    boolean isEnabled(Context context);

    boolean isVersionSupported(Context context, int apkVersion);

    boolean isOwnPackage(String packageName);

    String getTargetPackage(Context context, int apkVersion);

    boolean isInstalled(Context context);

    String getEnabledPackage(Context context);

    String getInstalledPackage(Context context);

    String getPrimaryPackage();

    String getAlternatePackage();

    String getBrandPackage();

    String getExtraPackage();
}
