/*
 * Converts build metadata between an ApkBuildInfo and a flat JSON string, and maps stored integers
 * to log levels. toStringInfo writes an ApkBuildInfo under the private key constants below.
 * toApkBuildInfo reads such a string back through an anonymous ApkBuildInfo that parses it once
 * and answers each getter from that JSON. Both directions must keep using the same keys.
 */
package com.heytap.nearx.track.internal.utils

import com.heytap.nearx.track.ApkBuildInfo
import com.heytap.nearx.track.OpenId
import com.heytap.nearx.track.TrackAreaCode
import org.json.JSONObject

/**
 * These key names are shared by toStringInfo and toApkBuildInfo, so renaming one breaks reading
 * strings that were stored earlier.
 */
private val keyClientId = "clientId"

private val keyLocalId = "localId"

private val keyAreaCode = "areaCode"

private val keyRegion = "region"

private val keySsoId = "ssoId"

private val keyUdid = "udid"

private val keyVaid = "vaid"

private val keyOaid = "oaid"


/**
 * Level whose ordinal matches this value, or LEVEL_WARNING if there is none
 */
fun Int.logLevelOf(): LogLevel {
    return LogLevel.values().find { level ->
        level.ordinal == this
    } ?: LogLevel.LEVEL_WARNING
}

fun String.toApkBuildInfo(): ApkBuildInfo {
    return object : ApkBuildInfo {

        val buildInfo: JSONObject

        init {
            // Malformed input gives an empty object rather than throwing, so the string getters
            // then return empty strings from optString.
            buildInfo = try {
                JSONObject(this@toApkBuildInfo)
            } catch (e: Exception) {
                JSONObject()
            }
        }

        override fun getSSOID(): String? {
            return buildInfo.optString(keySsoId)
        }

        override fun getClientId(): String {
            return buildInfo.optString(keyClientId) ?: ""
        }

        override fun getRegion(): String {
            return buildInfo.optString(keyRegion) ?: ""
        }

        override fun getLocalIdFromSD(): String? {
            return buildInfo.optString(keyLocalId)
        }

        override fun getAreaCode(): TrackAreaCode {
            val areaCodeName = buildInfo.optString(keyAreaCode)
            // The stored name must match a TrackAreaCode constant, because valueOf throws
            // IllegalArgumentException for an empty or unknown name.
            return TrackAreaCode.valueOf(
                areaCodeName
            )
        }

        override fun getOpenId(): OpenId? {
            // Only the presence of udid decides whether an OpenId exists; a missing vaid or oaid
            // reads as an empty string.
            return if (buildInfo.has(keyUdid)) {

                OpenId(
                    buildInfo.optString(keyUdid),
                    buildInfo.optString(keyVaid),
                    buildInfo.optString(keyOaid)
                )
            } else {
                null
            }
        }
    }
}

fun ApkBuildInfo.toStringInfo(): String {
    val json = JSONObject()
    json.put(keyClientId, clientId)
    json.put(keyLocalId, localIdFromSD)
    json.put(keyAreaCode, areaCode.name)
    json.put(keyRegion, region)
    json.put(keySsoId, getSSOID())
    openId?.let { openId ->
        json.put(keyUdid, openId.udid)
        json.put(keyVaid, openId.vaid)
        json.put(keyOaid, openId.oaid)
    }
    return json.toString()
}
