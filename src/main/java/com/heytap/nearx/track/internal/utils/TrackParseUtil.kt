/*
 * Maps JSON text onto plain objects and annotated objects back into JSON, both by reflection, and
 * builds the shared header sent with tracking events. convertToClassInstance creates an instance,
 * parses the source into a JsonContainer, and fills each declared field with the typed value that
 * getValueFromContainer returns. packDbColumns and fillTrackFields work the other way, copying
 * annotated field values into a JSONObject. packCommonHead waits for the module config lookup and
 * then for the NTP time, and only inside both callbacks does it build the header and pass it to
 * the caller.
 */
package com.heytap.nearx.track.internal.utils

import android.text.TextUtils
import annotation.CdoRouter
import com.heytap.nearx.track.internal.common.JsonContainer
import com.heytap.nearx.track.internal.common.content.ContextManager
import com.heytap.nearx.track.internal.common.content.GlobalConfigHelper
import com.heytap.nearx.track.internal.common.ntp.NtpHelper
import com.heytap.nearx.track.internal.extension.getLogger
import com.heytap.nearx.track.internal.extension.toStackString
import com.heytap.nearx.track.internal.storage.data.ModuleConfig
import com.heytap.nearx.visulization_assist.TrackField
import org.json.JSONException
import org.json.JSONObject

object TrackParseUtil {

    private const val TAG = "TrackParseUtil"

    /**
     * Chooses the getter from the field's Java type, treating primitive and boxed forms the same.
     * Unmatched types and any thrown exception both give null, so the caller leaves that field at
     * its default.
     */
    private fun getValueFromContainer(
            jsonContainer: JsonContainer,
            fieldName: String,
            convertType: Class<*>
    ): Any? {
        try {
            if (Int::class.javaPrimitiveType == convertType || Int::class.javaObjectType == convertType) {
                return jsonContainer.getInt(fieldName)
            } else if (Long::class.javaPrimitiveType == convertType || Long::class.javaObjectType == convertType) {
                return jsonContainer.getLong(fieldName)
            } else if (Double::class.javaPrimitiveType == convertType || Double::class.javaObjectType == convertType) {
                return jsonContainer.getDouble(fieldName)
            } else if (Float::class.javaPrimitiveType == convertType || Float::class.javaObjectType == convertType) {
                return jsonContainer.getFloat(fieldName)
            } else if (String::class.java == convertType) {
                return jsonContainer.getString(fieldName)
            } else if (Boolean::class.javaPrimitiveType == convertType || Boolean::class.javaObjectType == convertType) {
                // Booleans are read as ints, and only 1 maps to true: 0 or 2 both give false.
                return jsonContainer.getInt(fieldName) == 1
            } else if (List::class.java == convertType) {
                val strValue: String? = jsonContainer.getString(fieldName)
                return if (!TextUtils.isEmpty(strValue)) {
                    // Splits on semicolons and drops only trailing empty pieces, so "a;b;" gives
                    // [a, b] but "a;;b" keeps an empty string in the middle.
                    listOf(*strValue!!.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
                } else null
            }
        } catch (e: Exception) {
            getLogger().error(TAG, "getValueFromCursor error=$e")
        }

        return null
    }

    /**
     * 通过JSONObject填充该类的成员变量赋值
     *
     * @param src           原始数据
     * @param convertType   T实际类型
     * @return T类型实例
     */
    fun <T> convertToClassInstance(src: String, convertType: Class<T>): T? {
        // If the type cannot be instantiated, the result is null rather than a partly filled
        // object.
        val tClass = ReflectUtil.newInstance(convertType) ?: return null

        var jsonContainer: JsonContainer? = null
        try {
            jsonContainer = JsonContainer.create(src)
        } catch (e: JSONException) {
            getLogger().d(TAG, "convertToClassInstanceByField error=[${e.toStackString()}]")
        }
        // Unparseable source still returns the freshly built instance with its default values
        // instead of null.
        jsonContainer ?: return tClass

        convertType.declaredFields.forEach {
            val key = it.name
            var field = getValueFromContainer(jsonContainer, key, it.type)
            // A null value skips the field, so its value from construction is kept.
            field ?: return@forEach
            try {
                // Reflection failures are only logged, and the loop goes on to the remaining
                // fields.
                ReflectUtil.setFieldValue(convertType, it.name, tClass, field)
            } catch (e: NoSuchFieldException) {
                getLogger().d(TAG, "convertToClassInstanceByField NoSuchFieldException error=[${e.toStackString()}]")
            } catch (e: ClassNotFoundException) {
                getLogger().d(TAG, "convertToClassInstanceByField ClassNotFoundException error=[${e.toStackString()}]")
            } catch (e: IllegalAccessException) {
                getLogger().d(TAG, "convertToClassInstanceByField IllegalAccessException error=[${e.toStackString()}]")
            }
        }
        return tClass
    }

    @Throws(IllegalAccessException::class, JSONException::class)
    fun packDbColumns(target: Any, prefix: String = "$"): JSONObject {
        val jsonContainer = JSONObject()
        // Only fields declared directly on the target's own class are read, and fields without
        // CdoRouter are skipped.
        target.javaClass.declaredFields.forEach {
            val columns = it.getAnnotation(CdoRouter::class.java)
            columns ?: return@forEach
            // An empty dbColumnName falls back to the prefix plus the field name, so a field "id"
            // with the default prefix becomes "$id".
            val key = if (columns.dbColumnName.isEmpty()) prefix + it.name else columns.dbColumnName
            //设置可访问
            it.isAccessible = true
            jsonContainer.put(key, it.get(target))
        }
        return jsonContainer
    }

    fun fillTrackFields(target: Any?, container: JSONObject) {
        target ?: return
        var tClass: Class<*> = target.javaClass
        // Walks the class and then each superclass, stopping before Any, so annotated inherited
        // fields are included. Subclass fields are written first, which means a superclass field
        // with the same key overwrites that value.
        do {
            tClass.declaredFields.forEach {
                val trackFiledAnnotation = it.getAnnotation(TrackField::class.java)
                trackFiledAnnotation ?: return@forEach
                val key = if (trackFiledAnnotation.value.isEmpty()) it.name else trackFiledAnnotation.value
                //设置可访问
                it.isAccessible = true
                container.put(key, it.get(target))
            }

            tClass = tClass.superclass as Class<*>

        } while (tClass != Any::class.java)

    }

    fun packCommonHead(moduleId: Long, callBack: (JSONObject) -> Unit
    ) {

        // The header is only assembled after the module config and the NTP time have both been
        // delivered, so the caller receives it through callBack, never as a return value.
        ContextManager.getInstance().queryModuleConfig(moduleId) { moduleConfig: ModuleConfig? ->
            NtpHelper.getNtpTime { ntpTime: Long ->

                val jsonObject = JSONObject()
                val context = GlobalConfigHelper.getApplication()
                jsonObject.put("\$appVersion", PhoneMsgUtil.versionName2)
                jsonObject.put("\$appPackage", context.packageName)
                jsonObject.put("\$moduleId", moduleId.toString())
                jsonObject.put("\$clientId", PhoneMsgUtil.clientId)
                jsonObject.put("\$localId", PhoneMsgUtil.localId)
                jsonObject.put("\$ssoid", PhoneMsgUtil.SSOID)
                jsonObject.put("\$appUuid", PhoneMsgUtil.appUuid2)
                jsonObject.put("\$access", NetworkUtil.getNetworkClass(context))
                jsonObject.put("\$multiUserId", PhoneMsgUtil.multiDeviceSn2)
                jsonObject.put("\$guid", PhoneMsgUtil.openIdG)
                jsonObject.put("\$duid", PhoneMsgUtil.openIdH)
                jsonObject.put("\$ouid", PhoneMsgUtil.openIdF)
                jsonObject.put("\$brand", PhoneMsgUtil.phoneBrand)
                jsonObject.put("\$model", PhoneMsgUtil.model)
                jsonObject.put("\$platform", PhoneMsgUtil.platForm)
                jsonObject.put("\$osVersion", PhoneMsgUtil.osVersion)
                jsonObject.put("\$romVersion", PhoneMsgUtil.romVersion)
                jsonObject.put("\$sdkPackageName", "com.heytap.nearx.track")
                jsonObject.put("\$sdkVersion", 10103)
                // When no module config is found, a null is put here and for $headExtField, and
                // org.json removes a key whose value is null, so those keys are absent from the
                // header.
                jsonObject.put("\$channel", moduleConfig?.channel)
                jsonObject.put("\$androidVersion", PhoneMsgUtil.androidVersion)
                jsonObject.put("\$carrier", PhoneMsgUtil.getOperatorType(context))
                jsonObject.put("\$postTime", ntpTime)
                jsonObject.put("\$region", PhoneMsgUtil.region)
                jsonObject.put("\$appName", PhoneMsgUtil.appName2)
                jsonObject.put("\$headExtField", moduleConfig?.headProperty)

                // $extraInfo is only added when the TV plugin flag is set.
                if (ExtraInformationManager.isTvPluginEnabled) {
                    jsonObject.put("\$extraInfo", ExtraInformationManager.buildExtraInfo())
                }
                // The callback runs from inside the NTP callback, so it runs on whatever thread
                // delivers that time.
                callBack(jsonObject)
            }
        }
    }
}
