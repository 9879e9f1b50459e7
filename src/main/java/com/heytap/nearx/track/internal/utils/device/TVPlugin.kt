/*
 * Adds TV-specific fields to a tracking JSON object, using reflection so the TV plugin class is
 * optional at runtime. isNeedTVPlugin returns true only when the UI mode type is television and
 * com.statistics.track.TvPluginInfo can be loaded. appendDeviceInfo then writes a fixed "TV" type
 * and the version string read from that class's static getTvInfo(Context), called with the global
 * context.
 */
package com.heytap.nearx.track.internal.utils.device

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.heytap.nearx.track.internal.common.content.GlobalConfigHelper
import com.heytap.nearx.track.internal.extension.getLogger
import org.json.JSONObject

/**
 * TV plugin for get terminal info, the plugin class com.statistics.track.TvPluginInfo
 * provides method: getTvInfo(Context context)
 */
class TVPlugin {

    private val logTag = TVPlugin::class.java.simpleName

    /**
     * Any exception (missing class or method, a non-static method invoked with a null receiver, a
     * bad result) is caught and logged, so this returns the empty string instead of failing.
     */
    private fun readTvInfo(): String {
        var info = ""
        try {
            val classType = Class.forName("com.statistics.track.TvPluginInfo")
            val method = classType.getDeclaredMethod("getTvInfo", Context::class.java)
            method.isAccessible = true
            val result = method.invoke(null, GlobalConfigHelper.context)
            getLogger().info(logTag, "getTVInfo  getTVInfo info  is $result")
            // A null or non-String result throws at this cast and is caught, leaving info as "".
            info = result as String
        } catch (e: Exception) {
            getLogger().error(logTag, "getTVInfo  exception is ${Log.getStackTraceString(e)}")
        }
        return info
    }

    private fun isTvMode(context: Context): Boolean {
        // Assumes the service lookup returns a UiModeManager, because a null here fails the cast.
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val isTv = uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        getLogger().info(logTag, "getTVInfo  getTVInfo info  is $isTv")
        return isTv
    }

    fun appendDeviceInfo(jsonObject: JSONObject): JSONObject {
        // The backslash escapes Kotlin's template sign, so the key is the literal text
        // "$device_type".
        jsonObject.put("\$device_type", "TV")
        jsonObject.put("\$device_version", readTvInfo())
        return jsonObject
    }

    fun isNeedTVPlugin(): Boolean {
        var result = false
        if (isTvMode(GlobalConfigHelper.context)) {
            try {
                // Loading the class is only a presence check, and a ClassNotFoundException keeps
                // result false.
                Class.forName("com.statistics.track.TvPluginInfo")
                result = true
            } catch (e: Exception) {
                getLogger().error(logTag, "isNeedTVPlugin  exception is ${Log.getStackTraceString(e)}")
            }
        }
        getLogger().info(logTag, "isNeedTVPlugin  result info  is $result")
        return result
    }
}
