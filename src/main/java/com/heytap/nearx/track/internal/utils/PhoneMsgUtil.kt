/*
 * Gathers device, build, brand, carrier and app facts for tracking, mostly as values computed once
 * when the object is first used. The model, board and hardware strings are upper-cased, and an
 * empty one falls back to "0" or "" with a warning; the hardware value then selects a platform
 * code. The brand flags combine Build.BRAND, a sub-brand system property and a package-manager
 * feature, and phoneBrand resolves them in a fixed priority. Open IDs, client ID and region are
 * read from GlobalConfigHelper.apkBuildInfo on each call, while version, app name, UUID and user
 * serial are lazy and cached. GlobalConfigHelper.application must be set before first access,
 * because it is read during object initialization.
 */
package com.heytap.nearx.track.internal.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.os.UserManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils

import com.heytap.nearx.cloudconfig.device.SystemPropertyReflect
import com.heytap.nearx.track.internal.common.Constants
import com.heytap.nearx.track.internal.common.content.GlobalConfigHelper
import com.heytap.nearx.track.internal.extension.getLogger
import com.heytap.nearx.track.internal.extension.toStackString
import com.heytap.nearx.track.internal.storage.SharePreHelper

import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

/**
 * Phone Message Util
 * get the message of the phone
 */
@SuppressLint("DefaultLocale")
object PhoneMsgUtil {
    private const val TAG = "PhoneMsgUtil"
    /**
     * These are the platform codes that platForm returns; 0 means the hardware matched neither
     * pattern.
     */
    private const val STATISTICS_PLATFORM_MTK = 1
    private const val STATISTICS_PLATFORM_QUALCOMM = 2

    /**
     * Captured once at object initialization, so the lazy values and getNetworkOperator use this
     * application rather than a caller's context.
     */
    private val context: Application = GlobalConfigHelper.application
    /**
     * Requires exactly two leading characters, each M or T, then up to 10 alphanumerics; for
     * example "MT6765" matches.
     */
    private val MTK_PATTERN = Pattern.compile("^[MT]{2}[a-zA-Z0-9]{0,10}$")

    /**
     * An empty MODEL becomes "0", so this value is never empty.
     */
    val model = if (Build.MODEL.isEmpty()) {
        getLogger().w(TAG, "No MODEL.")
        "0"
    } else {
        Build.MODEL.uppercase(Locale.getDefault())
    }

    /**
     * Unlike model and hardware, an empty BOARD stays "" instead of "0".
     */
    val board = if (Build.BOARD.isEmpty()) {
        getLogger().w(TAG, "No BOARD.")
        ""
    } else {
        Build.BOARD.uppercase(Locale.getDefault())
    }
    val hardware = if (Build.HARDWARE.isEmpty()) {
        getLogger().w(TAG, "No HARDWARE INFO.")
        "0"
    } else {
        Build.HARDWARE.uppercase(Locale.getDefault())
    }
    /**
     * The exact "QCOM" check runs first, on the upper-cased value. The fallback hardware "0" fails
     * both checks and gives 0.
     */
    val platForm = when {
        "QCOM" == hardware -> STATISTICS_PLATFORM_QUALCOMM
        MTK_PATTERN.matcher(hardware).find() -> STATISTICS_PLATFORM_MTK
        else -> 0
    }

    val androidSDKVersion = Build.VERSION.SDK_INT

    // null when the system property is missing; falls back to the release version when it is empty or "0"
    val osVersion = SystemPropertyReflect.get(Constants.ThreeBrandBase64Code.osVersionKey)?.let { value ->
        value.takeIf { !TextUtils.isEmpty(it) && !it.equals("0", ignoreCase = true) } ?: (Build.VERSION.RELEASE.let {
            // This fallback applies only when the property exists but is empty or "0".
            if (it.isEmpty()) {
                getLogger().w(TAG, "No OS VERSION.")
                "0"
            } else {
                it.uppercase(Locale.getDefault())
            }
        })
    }

    /**
     * 获取系统版本
     */
    val romVersion: String =  SystemPropertyReflect.getOrDefault("ro.build.display.id", "")

    /**
     * 获取版本号
     */
    val androidVersion: String =  Build.VERSION.RELEASE

    // 品牌信息
    private val buildBrand: String = Build.BRAND

    /**
     * Empty when the property is absent, which makes the sub-brand half of isBrandR false.
     */
    private val subBrand: String = SystemPropertyReflect.getOrDefault("ro.product.brand.sub", "")

    val isBrandO = !TextUtils.isEmpty(buildBrand) && buildBrand.equals(
        Constants.ThreeBrandBase64Code.brandO,
        ignoreCase = true
    )
    /**
     * This is true if either the sub-brand property or Build.BRAND matches the constant; && binds
     * tighter than ||, so each side is a complete check.
     */
    val isBrandR = !TextUtils.isEmpty(subBrand) && subBrand.equals(
        Constants.ThreeBrandBase64Code.brandR,
        ignoreCase = true
    ) || !TextUtils.isEmpty(buildBrand) && buildBrand.equals(
        Constants.ThreeBrandBase64Code.brandR,
        ignoreCase = true
    )
    /**
     * A matching BRAND gives true at once. Otherwise, on API 24 and later, the package manager is
     * asked for a system feature, and any Throwable from that call counts as false.
     */
    val isBrandOne = if (TextUtils.isEmpty(buildBrand) || !buildBrand.equals(
            Constants.ThreeBrandBase64Code.brandOne,
            ignoreCase = true
        )
    ) {
        if (androidSDKVersion >= Build.VERSION_CODES.N) {
            try {
                context.packageManager.hasSystemFeature(Constants.ThreeBrandBase64Code.brandOneFeature)
            } catch (e: Throwable) {
                getLogger().d(TAG, "hasSystemFeature error = [" + e.toStackString() + "]")
                false
            }
        } else {
            false
        }
    } else {
        true
    }

    /**
     * The priority is One, then R, then O. A device that sets several flags gets the first of
     * these, and a device with no flags gets the raw BRAND.
     */
    val phoneBrand: String = if (isBrandOne) {
        Constants.ThreeBrandBase64Code.brandOne
    } else if (isBrandR) {
        Constants.ThreeBrandBase64Code.brandR
    } else if (isBrandO) {
        Constants.ThreeBrandBase64Code.brandO
    } else {
        buildBrand
    }


    /**
     * 获取电信类型
     */
    fun getOperatorType(context: Context): Int =
        when (getNetworkOperatorName(context).lowercase(Locale.getDefault())) {
            "chinaunicom", "中国联通", "china unicom" -> 1 //中国联通
            "cmcc", "中国移动", "chinamobile", "china mobile" -> 0 //中国移动
            "chinanet", "中国电信", "china net" -> 2 //中国电信
            else -> 99 //未知
        }

    /**
     * get network operator name
     *
     * @param context
     * @return the operator name, or an empty string without permission or on error
     */
    private fun getNetworkOperatorName(context: Context): String {
        // getOperatorType lower-cases this result before matching, so "CMCC" maps to 0, while ""
        // from a missing permission or an error maps to 99.
        return try {
            // The permission is checked for this package before TelephonyManager is touched, so a
            // denied permission gives "" without an exception.
            if (context.packageManager.checkPermission(
                    Manifest.permission.READ_PHONE_STATE,
                    context.packageName
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperatorName
                    ?: ""
            } else ""
        } catch (e: Exception) {
            getLogger().d(TAG, e.toStackString())
            ""
        }
    }

    /**
     * 获取serialNumber
     */
    val sn = SystemPropertyReflect.get("ro.serialno") ?: ""

    //Android id
    val androidId: String? = Settings.System.getString(context.contentResolver, "android_id")

    /**
     * This is read on every call and is null while apkBuildInfo is unset.
     */
    fun getClientId(): String? =
        GlobalConfigHelper.apkBuildInfo?.getClientId()


    /**
     * Unlike getClientId, this is read only once, during object initialization.
     */
    val localId = GlobalConfigHelper.apkBuildInfo?.getLocalIdFromSD()

    /**
     * This returns TelephonyManager.networkOperator, the numeric MCC+MNC, rather than the display
     * name. It returns "" without the permission or on any Throwable.
     */
    fun getNetworkOperator(): String =
        try {
            if (context.packageManager.checkPermission(
                    Manifest.permission.READ_PHONE_STATE,
                    context.packageName
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperator
                    ?: ""
            } else ""
        } catch (th: Throwable) {
            getLogger().d(TAG, "operation obtain error=[" + th.toStackString() + "]")
            ""
        }

    /**
     * 获取语言区域
     */
    val region: String
        get() {
            // The region is trimmed first, so a blank value such as "  " becomes "" and falls back
            // to the device country.
            val region = GlobalConfigHelper.apkBuildInfo?.getRegion()?.trim() ?: ""
            return if (TextUtils.isEmpty(region)) {
                getCountry()
            } else region
        }

    fun getGuid(): String? = GlobalConfigHelper.apkBuildInfo?.getOpenId()?.guid


    fun getDuid(): String? = GlobalConfigHelper.apkBuildInfo?.getOpenId()?.duid

    fun getOuid(): String? = GlobalConfigHelper.apkBuildInfo?.getOpenId()?.ouid

    fun getSSOID(): String? = GlobalConfigHelper.apkBuildInfo?.getSSOID()

    private fun getCountry() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and later the first locale of the app configuration is used; older
            // versions read the single locale field.
            GlobalConfigHelper.application.resources.configuration.locales.get(0).country
        } else {
            GlobalConfigHelper.application.resources.configuration.locale.country
        }

    /**
     * Computed once; when NameNotFoundException is thrown the value stays 0.
     */
    val versionCode: Int by lazy {
        var versionCode = 0
        try {
            context.packageManager.let {
                val packageInfo = it.getPackageInfo(context.packageName, 0)

                versionCode = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    // On API 28 and later the long version code is narrowed to an Int.
                    packageInfo.longVersionCode.toInt()
                } else {
                    packageInfo.versionCode
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            getLogger().d(TAG, e.toStackString())
        }
        versionCode
    }

    /**
     * Computed once; the value stays "" when the package lookup throws NameNotFoundException.
     */
    val versionName: String by lazy {
        var versionName = ""
        try {
            context.packageManager.let {
                val packageInfo = it.getPackageInfo(context.packageName, 0)
                versionName = packageInfo.versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            getLogger().d(TAG, e.toStackString())
        }
        versionName
    }
    /**
     * Loads the application label through the same package manager and gives "" when the package
     * is not found.
     */
    val appName: String by lazy {
        try {
            context.packageManager.let {
                val packageInfo = it.getPackageInfo(context.packageName, 0)
                packageInfo.applicationInfo.loadLabel(it).toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            getLogger().d(TAG, e.toStackString())
            ""
        }
    }

    /**
     * The first access reads "app_uuid" from shared preferences. If it is absent, a random UUID is
     * generated and stored, so later process starts reuse the same value.
     */
    val appUuid by lazy {
        SharePreHelper.getSharePreIO().getString("app_uuid", null)
                ?: run {
                    UUID.randomUUID().toString().apply {
                        SharePreHelper.getSharePreIO().putString("app_uuid", this)
                    }
                }
    }

    /**
     * Holds the serial number of the current user profile from UserManager. It stays "" when the
     * service is unavailable or the call throws.
     */
    val multiDeviceSn by lazy {
        var userSerial = ""
        try {
            val um = context.getSystemService(Context.USER_SERVICE) as? UserManager
            if (um != null) {
                userSerial = um.getSerialNumberForUser(Process.myUserHandle()).toString()
            }
        } catch (e: Exception) {
            getLogger().d(TAG, e.toStackString())
        }
        userSerial
    }
}
