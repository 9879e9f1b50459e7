/*
 * Reads and stores a server-issued device id, keeping one copy in shared preferences and a backup
 * file on external storage. A read tries preferences first, then falls back to the backup file,
 * copying a non-empty file value back into preferences. Either value is trimmed before use.
 * saveDeviceId writes both copies. The two encode methods return the id URL-encoded as UTF-8, and
 * map empty input to an empty string or null.
 */
package com.platform.usercenter.ac.storage.utils

import android.content.Context
import android.os.Environment
import android.text.TextUtils

import com.platform.usercenter.BaseApp
import com.platform.usercenter.tools.io.FileUtils
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * 服务端deviceId的读取与保存（SP及备份文件）
 */
object ServerDeviceIdUtil {
    private const val TAG = "AcDeviceIdUtil"
    private const val SP_KEY_DEVICE_ID = "sp_key_deviceid"
    private const val UTF_8 = "UTF-8"
    private val DEVICE_ID_CONFIG_FILE_PATH = Environment.getExternalStorageDirectory().toString() + "/ColorOS/.UserCenter/.backup/.DeviceId";

    private fun deviceId(): String {
        var deviceId = ""
        try {
            // The preference key is the decimal hashCode of SP_KEY_DEVICE_ID rather than the
            // constant itself. The file fallback and saveDeviceId derive the same key, so all
            // three must stay in step.
            deviceId = (SPreferenceCommonHelper.getString(BaseApp.mContext, SP_KEY_DEVICE_ID.hashCode().toString(), ""))
            if (!deviceId.isNullOrEmpty()) {
                return parseDeviceId(deviceId)
            }
            if (!FileUtils.isFileExists(DEVICE_ID_CONFIG_FILE_PATH)) {
                // With no preference value and no backup file, the empty string comes back.
                return deviceId
            }
            deviceId = FileUtils.readStringFromFile(DEVICE_ID_CONFIG_FILE_PATH)
            if (!deviceId.isNullOrEmpty()) {
                UCLogUtil.e(TAG, "file read deviceId is not null")
                SPreferenceCommonHelper.setString(BaseApp.mContext, SP_KEY_DEVICE_ID.hashCode().toString(), deviceId)
                return parseDeviceId(deviceId)
            }
        } catch (e: Exception) {
            UCLogUtil.e(TAG, "getDeviceId device id failed = ${e.message}")
        }
        return deviceId
    }

    /**
     * Strips characters at or below space from both ends: start advances past leading ones, then
     * once a visible character is found the loop moves end back until another stops it. For
     * example, "  ab \n" gives start 2 and end 3, so "ab". An all-blank id ends with start past
     * end and yields "". Newlines left inside are then removed.
     */
    private fun parseDeviceId(deviceId: String): String {
        UCLogUtil.i("getDeviceId device id is not null")
        var start = 0
        var end = deviceId.length - 1
        var res = ""
        var startBool = false
        while (start <= end) {
            val index = if (false == startBool) start else end
            if (deviceId[index] <= ' '.toChar()) {
                if (!startBool) {
                    start++
                } else {
                    end--
                }
            } else {
                if (!startBool) {
                    startBool = true
                } else {
                    break
                }
            }
        }
        res = deviceId.subSequence(start, end + 1).toString()
        res = res.replace("\n", "")
        return res
    }

    fun deviceIdByUrlEncode(): String {
        val deviceId = deviceId()
        if (deviceId.isNullOrEmpty()) {
            return ""
        }
        try {
            return URLEncoder.encode(deviceId, UTF_8)
        } catch (e: UnsupportedEncodingException) {
            UCLogUtil.e(TAG, "URLEncoder.encode device id failed = ${e.message}")
        }
        return ""
    }

    fun parseDeviceIdByUrlEncode(serverDeviceId: String): String? {
        if (serverDeviceId.isNullOrEmpty()) {
            return null
        }
        try {
            return URLEncoder.encode(serverDeviceId, UTF_8)
        } catch (e: UnsupportedEncodingException) {
            UCLogUtil.e(TAG, "parseDeviceIdByUrlEncode device id failed = ${e.message}")
        }
        return null
    }

    /**
     * 保存deviceId到SP和备份文件
     */
    fun saveDeviceId(context: Context, deviceId: String) {
        // An empty id is ignored, so neither store is overwritten with blank content.
        if (deviceId.isEmpty()) {
            UCLogUtil.e(TAG, "save deviceId error")
            return
        }
        try {
            SPreferenceCommonHelper.setString(context, SP_KEY_DEVICE_ID.hashCode().toString(), deviceId)
            // The backup file is written only when makeSureFileExist reports success; the
            // preference copy has already been saved either way.
            if (FileUtils.makeSureFileExist(DEVICE_ID_CONFIG_FILE_PATH)) {
                FileUtils.saveToFile(File(DEVICE_ID_CONFIG_FILE_PATH), deviceId.toByteArray().inputStream())
            }
        } catch (e: Exception) {
            UCLogUtil.e(TAG, "DeviceIdUtil saveDeviceId exception:" + e.message)
        }
    }
}
