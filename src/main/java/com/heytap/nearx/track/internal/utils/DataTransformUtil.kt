/*
 * Converts tracking data between objects, JSON strings and ContentValues rows. serialize and
 * deserialize round-trip an object through its reflected fields plus a ClassName entry. Each
 * *ToValues method has a to* counterpart that reads the same column names back, so a key renamed
 * on one side must be renamed on the other. TrackConfig storage also relies on the ApkBuildInfo
 * string helpers and logLevelOf.
 */
package com.heytap.nearx.track.internal.utils

import android.content.ContentValues
import android.text.TextUtils
import com.heytap.nearx.track.NearxTrackHelper
import com.heytap.nearx.track.internal.common.TrackEnv
import com.heytap.nearx.track.internal.storage.data.ModuleConfig
import com.heytap.nearx.track.internal.storage.data.ModuleIdData
import com.heytap.nearx.track.internal.storage.data.TrackAccountData
import com.heytap.nearx.track.internal.storage.data.TrackCoreAllNetBean
import com.heytap.nearx.track.uploadTriggerStrategy
import org.json.JSONObject

object DataTransformUtil {

    /**
     * Reads only the fields declared on the object's own class, not inherited ones. It forces
     * access to private fields and stores each raw value under the field's name.
     */
    private fun fieldsToJson(target: Any): JSONObject {
        val jsonObject = JSONObject()
        for (field in target.javaClass.declaredFields) {
            field?.run {
                val name = this.name
                this.isAccessible = true
                jsonObject.put(name, this.get(target))
            }
        }
        return jsonObject
    }


    fun serialize(value: Any): String {
        val className = value::class.java.name
        val jsonObject = fieldsToJson(value)
        // This entry lets deserialize pick the target class; a field that is itself named
        // ClassName would be overwritten here.
        jsonObject.put("ClassName", className)
        return jsonObject.toString()
    }

    fun <T> deserialize(value: String): T? {
        // Input that is not JSON throws JSONException here, and it is not caught.
        val jsonObject = JSONObject(value)
        // This fallback target is used when ClassName is missing or names a class that cannot be
        // loaded.
        var clazz: Class<*> =
            TrackCoreAllNetBean::class.java
        try {
            clazz = Class.forName(jsonObject.getString("ClassName"))
        } catch (e: Exception) {
            //ignore
        }
        jsonObject.remove("ClassName")
        return TrackParseUtil.convertToClassInstance(value, clazz) as? T
    }

    /**
     * db to TrackConfig
     */
    fun toTrackConfig(contentValues: ContentValues): NearxTrackHelper.TrackConfig {

        // isRelease, logLevel and timeout must all be present, since these getters return boxed
        // values that are unboxed here. For example, a stored logLevel of 99 matches no ordinal
        // and becomes LEVEL_WARNING.
        val config = NearxTrackHelper.TrackConfig.Builder().withEnv(
            if (contentValues.getAsBoolean("isRelease")) {
                TrackEnv.RELEASE
            } else {
                TrackEnv.TEST
            }
        ).withLogLevel(
            contentValues.getAsInteger("logLevel").logLevelOf()
        ).withTime(contentValues.getAsInteger("timeout"))

        // The interval columns are written only when a trigger strategy exists, so their absence
        // means the config is built without one. intervalCount is expected alongside intervalTime.
        if (contentValues.containsKey("intervalTime")) {

            val intervalTime = contentValues.getAsLong("intervalTime")
            val intervalCount = contentValues.getAsInteger("intervalCount")

            config.withTriggerStrategy(
                uploadTriggerStrategy(
                    intervalTime,
                    intervalCount
                )
            )
        }
        return config.build(contentValues.getAsString("buildInfo").toApkBuildInfo())
    }

    /**
     * Parses a bracketed, comma-separated list of longs; null if nothing could be parsed
     */
    fun parseLongSet(value: String): HashSet<Long>? {
        if (TextUtils.isEmpty(value) || value == "unknown") {
            return null
        }
        var listLong = ArrayList<Long>()
        // For example, "[3, 5, x, 3]" becomes {3, 5}: the brackets are stripped, the token x fails
        // toLong and is skipped, and the duplicate 3 collapses in the set. "[]" leaves a single
        // empty token that fails to parse, so it yields null.
        value.replace("[", "")
            .replace("]", "").split(",").forEach {
                try {
                    listLong.add(it.trim().toLong())
                } catch (e: Exception) {
                    return@forEach
                }
            }
        return if (listLong.isNullOrEmpty()) {
            null
        } else {
            listLong.toHashSet()
        }
    }

    /**
     * ModuleConfig to db
     */
    fun moduleConfigToValues(data: ModuleConfig): ContentValues {
        // Column names here must match those read by toModuleConfig, and the same pairing holds
        // for each *ToValues and to* method below.
        return ContentValues().apply {
            put("_id", data._id)
            put("moduleId", data.moduleId)
            put("url", data.url)
            put(
                "channel",
                data.channel
            )
            put(
                "headProperty",
                data.headProperty
            )
            put(
                "eventProperty",
                data.eventProperty
            )
        }
    }

    /**
     * ModuleIdData to db
     */
    fun moduleIdDataToValues(data: ModuleIdData): ContentValues {
        return ContentValues().apply {
            put("_id", data._id)
            put("moduleId", data.moduleId)
            put(
                "createTime",
                data.createTime
            )
            put(
                "updateTime",
                data.updateTime
            )
        }
    }

    /**
     * TrackAccount to db
     */
    fun trackAccountToValues(data: TrackAccountData): ContentValues {
        return ContentValues().apply {
            put("_id", data._id)
            put("endTime", data.endTime)
            put("startTime", data.startTime)
            put("postCount", data.postCount)
            put(
                "successRequestCount",
                data.successRequestCount
            )
            put(
                "failRequestCount",
                data.failRequestCount
            )
            put(
                "failRequestReason",
                data.failRequestReason
            )
        }
    }

    /**
     * TrackConfig to db
     */
    fun trackConfigToValues(trackConfig: NearxTrackHelper.TrackConfig): ContentValues {
        return ContentValues().apply {
            put(
                "buildInfo",
                trackConfig.apkBuildInfo.toStringInfo()
            )
            put(
                "isRelease",
                trackConfig.env == TrackEnv.RELEASE
            )
            put(
                "logLevel",
                trackConfig.logLevel.ordinal
            )
            put("timeout", trackConfig.time)
            // toTrackConfig's containsKey check relies on the interval columns being written only
            // here.
            if (trackConfig.triggerStrategy != null) {
                put(
                    "intervalTime",
                    trackConfig.triggerStrategy?.intervalTime
                )
                put(
                    "intervalCount",
                    trackConfig.triggerStrategy?.intervalCount
                )
            }
        }
    }

    /**
     * db to ModuleConfig
     */
    fun toModuleConfig(value: ContentValues): ModuleConfig {
        // The arguments are positional, so their order must follow the ModuleConfig constructor
        // rather than the column order used when writing.
        return ModuleConfig(
            value.getAsLong("_id"),
            value.getAsLong("moduleId"),
            value.getAsString("url"),
            value.getAsString("channel"),
            value.getAsString(
                "headProperty"
            ),
            value.getAsString("eventProperty")
        )
    }

    /**
     * db to ModuleIdData
     */
    fun toModuleIdData(value: ContentValues): ModuleIdData {
        return ModuleIdData(
            value.getAsLong("_id"),
            value.getAsLong("moduleId"),
            value.getAsLong("createTime"),
            value.getAsLong("updateTime")
        )
    }

    /**
     * db to TrackAccountData
     */
    fun toTrackAccountData(value: ContentValues): TrackAccountData {
        // startTime is read before endTime, the reverse of the write order in
        // trackAccountToValues; only the constructor's parameter order matters here.
        return TrackAccountData(
            value.getAsLong("_id"),
            value.getAsLong("startTime"),
            value.getAsLong("endTime"),
            value.getAsLong("postCount"),
            value.getAsLong("successRequestCount"),
            value.getAsLong("failRequestCount"),
            value.getAsString("failRequestReason")
        )
    }

}
