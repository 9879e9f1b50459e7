/*
 * Wraps package-manager queries about installed packages: version name and code, existence,
 * enabled state, label, icon, vendor naming and the foreground task. The version name and code of
 * the games package are cached in mutable fields after the first successful lookup, so later calls
 * for that package skip the package manager; every other package is queried on each call. Vendor
 * checks are substring matches against a keyword and several prefix constants. Most lookups catch
 * the not-found exception and return null, 0 or false instead of throwing.
 */
package com.oplus.games.core.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.nearme.common.util.AppUtil
import com.oplus.games.core.helper.PrivateSafeModeHelper
import logging.Logger2

object PackageUtils {
    val TAG = this::class.java.simpleName

    // Cached version info of the games package
    private var gamesVersionName: String = ""
    /**
     * 0 marks the code as not yet cached, so a real version code of 0 would be queried again on
     * every call.
     */
    private var gamesVersionCode: Long = 0

    const val GAMES_PACKAGE = "com.oplus.games"
    const val GAME_SPACE_PACKAGE = "com.coloros.gamespaceui"
    // Vendor package prefixes, stored encoded
    private val COLOR_PACKAGE: String? = Base64Utils.base64Decode("")
    private val OUPO_PACKAGE: String? = Base64Utils.base64Decode("")
    private val YIJIA_PACKAGE: String? = Base64Utils.base64Decode("")
    private const val OPLUS_KEYWORD = "oplus"
    private const val PACKAGE_NET_ONEPLUS = "net.oneplus"

    @JvmStatic
    fun getCurrentVersionName(context: Context): String {
        return getVersionName(context, context.packageName) ?: ""
    }

    @JvmStatic
    fun getVersionName(context: Context, packageName: String?): String? {
        // Only the games package is served from the cache; an empty cached name counts as a miss.
        if (GAMES_PACKAGE == packageName && !TextUtils.isEmpty(gamesVersionName)) {
            return gamesVersionName
        }
        val packageManager = context.packageManager
        try {
            // Only NameNotFoundException is caught, so a null packageName throws from the non-null
            // assertion instead of returning null.
            val packageInfo = packageManager.getPackageInfo(packageName!!, 0)
            if (packageInfo != null) {
                if (GAMES_PACKAGE == packageName) {
                    // A null versionName is cached as "", which the check above treats as
                    // uncached, so it is looked up again next time.
                    gamesVersionName = packageInfo.versionName ?: ""
                }
                return packageInfo.versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun getVersionCode(context: Context, packageName: String? = context.packageName): Long {
        return queryVersionCode(context, packageName)
    }

    @JvmStatic
    private fun queryVersionCode(context: Context, packageName: String?): Long {
        // Null or empty names return 0 before any lookup, so the assertion further down cannot see
        // null.
        if (TextUtils.isEmpty(packageName)) {
            return 0
        }
        // Example: the first call for the games package finds code 1234 and stores it; the next
        // call returns 1234 without querying.
        if (GAMES_PACKAGE == packageName && 0.toLong() != gamesVersionCode) {
            return gamesVersionCode
        }
        val packageManager = context.packageManager
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = packageManager.getPackageInfo(packageName!!, 0)
            return if (packageInfo != null) {
                if (GAMES_PACKAGE == packageName) {
                    // longVersionCode packs versionCodeMajor into the high 32 bits and versionCode
                    // into the low 32 bits.
                    gamesVersionCode = packageInfo.longVersionCode
                }
                packageInfo.longVersionCode
            } else {
                0
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Logger2.warn(TAG, "getVersionCode NameNotFoundException:$e")
        }

        return 0
    }

    @JvmStatic
    fun isAppExist(context: Context?, packageName: String?): Boolean {
        if (context == null) {
            Logger2.debug(TAG, "isAppExist context == null")
            return false
        } else if (packageName.isNullOrEmpty()) {
            Logger2.debug(TAG, "isAppExist packageName == null")
            return false
        } else {
            val packageManager = context.packageManager
            // Throwable is caught, so any failure, not only a missing package, yields false; the
            // log text says NameNotFoundException regardless.
            return try {
                var packageInfo: PackageInfo?
                packageInfo = packageManager.getPackageInfo(packageName, 0)
                packageInfo != null
            } catch (ne: Throwable) {
                Logger2.error(TAG, "isAppExist NameNotFoundException:$ne")
                false
            }
        }
    }

    @JvmStatic
    fun isOplusVendorPackage(pkg: String): Boolean {
        // Tests run in order and the first match returns true: empty name, then the keyword, then
        // each decoded prefix only if it is non-null and non-empty, then the fixed prefix.
        // Example: "com.oplus.games" contains the keyword and returns true at the second test.
        if (TextUtils.isEmpty(pkg)) {
            return false
        } else if (pkg.contains(OPLUS_KEYWORD)) {
            return true
        } else if (!TextUtils.isEmpty(OUPO_PACKAGE) && OUPO_PACKAGE != null && pkg.contains(OUPO_PACKAGE)) {
            return true
        } else if (!TextUtils.isEmpty(COLOR_PACKAGE) && COLOR_PACKAGE != null && pkg.contains(COLOR_PACKAGE)) {
            return true
        } else if (!TextUtils.isEmpty(YIJIA_PACKAGE) && YIJIA_PACKAGE != null && pkg.contains(YIJIA_PACKAGE)) {
            return true
        }
        // A plain substring test, so the prefix counts anywhere in the name, not only at its
        // start.
        return !TextUtils.isEmpty(PACKAGE_NET_ONEPLUS) && pkg.contains(PACKAGE_NET_ONEPLUS)
    }

    fun isOplusAccountInstalled(): Boolean {
        // When DeviceUtils.isOnePlus() is true, a single account package is checked; otherwise any
        // of four packages suffices, checked in order with short-circuit evaluation.
        return if (DeviceUtils.isOnePlus()) {
            isAppExist(AppUtil.getAppContext(), "com.oneplus.account")
        } else isAppExist(
            AppUtil.getAppContext(),
            "com.oplus.account"
        ) || isAppExist(
            AppUtil.getAppContext(),
            "com.oppo.usercenter"
        ) || isAppExist(
            AppUtil.getAppContext(),
            "com.oplus.vip"
        ) || isAppExist(AppUtil.getAppContext(), "com.heytap.usercenter")
    }

    @JvmStatic
    fun isGamePackage(pkgName: String): Boolean {
        // The result comes entirely from the helper's hidden-app check for this name.
        return PrivateSafeModeHelper.getInstance().isAppHidden(pkgName)
    }

    @JvmStatic
    fun isOplusFeatureConfigAvailable(): Boolean {
        try {
            // Class presence is probed by name; only ClassNotFoundException maps to false, and
            // other loading errors propagate.
            Class.forName("com.oplus.content.OplusFeatureConfigManager")
            return true
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun getAppIcon(context: Context): Drawable? {
        val packageManager = context.packageManager
        return try {
            packageManager.getApplicationIcon(context.packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun getIconResId(context: Context): Int {
        val packageManager = context.packageManager
        return try {
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            // A null applicationInfo gives 0, the same value as a failed lookup.
            packageInfo.applicationInfo?.icon ?: 0
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    @JvmStatic
    fun getAppName(context: Context, packageName: String?): String? {
        try {
            val packageManager = context.packageManager
            // A null name skips the lookup, so the method returns null.
            val packageInfo: PackageInfo? = if (packageName != null) packageManager.getPackageInfo(packageName, 0) else null
            return packageInfo?.applicationInfo?.loadLabel(packageManager) as String?
        } catch (e: PackageManager.NameNotFoundException) {
            Logger2.warn(TAG, "getAppName NameNotFoundException:$e")
        }
        return null
    }

    @JvmStatic
    fun isGamesApp(): Boolean {
        val packageName = AppUtil.getAppContext().packageName
        Logger2.debug(TAG, "isOplusPackage: $packageName")
        return TextUtils.equals(packageName, GAMES_PACKAGE)
    }

    @JvmStatic
    fun isGameSpaceApp(): Boolean {
        val packageName = AppUtil.getAppContext().packageName
        Logger2.debug(TAG, "isGameSpacePackage: $packageName")
        return TextUtils.equals(packageName, GAME_SPACE_PACKAGE)
    }

    @JvmStatic
    fun canResolveIntent(context: Context?, intent: Intent?): Boolean {
        // MATCH_DEFAULT_ONLY only counts activities declaring CATEGORY_DEFAULT, the ones
        // startActivity can reach for an implicit intent.
        return context != null && intent != null && context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null
    }

    @RequiresApi(Build.VERSION_CODES.R)
    fun isCurrentAppOnTop(context: Context): Boolean {
        // A null top package never equals the app's own package name, so this returns false when
        // no task is reported.
        return context.packageName == getTopPackageName(context)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    fun isPackageOnTop(context: Context, pkgName: String?): Boolean {
        // A null pkgName returns true when no task is reported, because both sides are then null.
        return pkgName == getTopPackageName(context)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    fun getTopPackageName(context: Context): String? {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Asks for at most one task, the most recent; since API 21 the platform returns only the
        // caller's own tasks and a few non-sensitive ones.
        val runningTasks: MutableList<ActivityManager.RunningTaskInfo>? = activityManager.getRunningTasks(1)
        if (runningTasks != null && runningTasks.size > 0) {
            return runningTasks[0].topActivity!!.packageName
        }
        return null
    }

    @JvmStatic
    fun hasPackage(context: Context, packageName: String): Boolean =
        runCatching { context.packageManager.getPackageInfo(packageName, 0) }.isSuccess

    @JvmStatic
    fun isPackageEnabled(context: Context?, packageName: String?): Boolean {
        return context?.packageManager?.run {
            // A null packageName or a failed lookup leaves info null, so the result is false; a
            // null context also gives false via the outer elvis.
            val info = runCatching { if (packageName != null) getPackageInfo(packageName, 0) else null }.getOrNull()
            val ai = info?.applicationInfo
            // ApplicationInfo.enabled false means the whole application is treated as disabled,
            // whatever its components' own settings.
            return@run ai?.enabled ?: false
        } ?: false
    }
}
