/*
 * Gathers the device and app conditions sent with an update check. create reads them from the
 * Context, Build fields, system properties and the app's ApkBuildInfo, and commonParams flattens a
 * subset of them into string pairs.
 */
package com.heytap.nearx.cloudconfig.device

import android.content.Context
import android.os.Build

/**
 * The device and app conditions an update check is matched against on the server.
 */
data class MatchConditions(
    val country: String = "",
    val sdkVersion: Int = 0,
    val brand: String = "",
    val model: String = "",
    val romVersion: String = "",
    val osVersion: String = "",
    val androidVersion: String = "",
    val channelId: String = "",
    val packageName: String = "",
    val appVersion: String = "",
    val platformVersion: Int = 0,
    val customParams: Map<String, String> = emptyMap()
) {
    /**
     * The conditions sent for the product's dimension: the dimension goes with the custom ones.
     */
    fun withDimen(dimen: Int): MatchConditions = copy(customParams = customParams + ("dimen" to dimen.toString()))

    fun appVersion(): String = appVersion

    /**
     * Holds only these eight fields; sdkVersion, romVersion, platformVersion and customParams are
     * not in the map.
     */
    fun commonParams(): Map<String, String> = mapOf(
        "country" to country,
        "brand" to brand,
        "model" to model,
        "os_version" to osVersion,
        "android_version" to androidVersion,
        "channel_id" to channelId,
        "package_name" to packageName,
        "app_version" to appVersion
    )

    companion object {
        fun create(context: Context, buildInfo: ApkBuildInfo, countryCode: String, sdkVersion: Int): MatchConditions {
            // An app whose package info cannot be read, or that has no versionName, reports an
            // empty version instead of failing.
            val appVersion = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                ""
            }
            // platformVersion is the device's API level, while sdkVersion is the caller's value.
            // Nullable Build strings fall back to empty, and only channelId and req are taken from
            // buildInfo.
            return MatchConditions(
                country = countryCode,
                sdkVersion = sdkVersion,
                brand = Build.BRAND ?: "",
                model = Build.MODEL ?: "",
                romVersion = SystemPropertyReflect.getString("ro.build.display.id", ""),
                osVersion = SystemPropertyReflect.getString("ro.build.version.opporom", ""),
                androidVersion = Build.VERSION.RELEASE ?: "",
                channelId = buildInfo.channelId,
                packageName = context.packageName,
                appVersion = appVersion,
                platformVersion = Build.VERSION.SDK_INT,
                customParams = buildInfo.req
            )
        }
    }
}
