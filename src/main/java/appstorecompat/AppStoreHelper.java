package appstorecompat;

import android.content.Context;

import com.nearme.jumper.appstore.packagecompat.impl.PackageCompatFactory;

/**
 * Answers for an alias, which is a type ("market", "browser", "games"…) or a package name, what
 * the device holds of it.
 */
public final class AppStoreHelper {

    private AppStoreHelper() {
    }

    public static boolean hasPackageVersion(Context context, String alias, int version) {
        PackageCompat compat = PackageCompatFactory.getCompat(alias);
        return compat != null && compat.isVersionSupported(context, version);
    }

    public static boolean hasPackage(Context context, String alias) {
        PackageCompat compat = PackageCompatFactory.getCompat(alias);
        return compat != null && compat.isInstalled(context);
    }

    public static boolean isTypeAvailable(Context context, String type) {
        PackageCompat compat = PackageCompatFactory.getCompat(type);
        return compat != null && compat.isEnabled(context);
    }

    /** The package to open or install for the alias. */
    public static String resolvePackage(Context context, String alias, int version) {
        PackageCompat compat = PackageCompatFactory.getCompat(alias);
        return compat == null ? null : compat.getTargetPackage(context, version);
    }

    /** The enabled package of that type on the device, or null. */
    public static String findPackage(Context context, String type) {
        PackageCompat compat = PackageCompatFactory.getCompat(type);
        return compat == null ? null : compat.getEnabledPackage(context);
    }
}
