/*
 * Builds a JSON object of extra device information through a lazily created TVPlugin, and reports
 * whether TV plugin handling is enabled.
 */
package com.heytap.nearx.track.internal.utils

import com.heytap.nearx.track.internal.utils.device.TVPlugin
import org.json.JSONException
import org.json.JSONObject

object ExtraInformationManager {
	private val tvPlugin by lazy {
		TVPlugin()
	}

	@Throws(JSONException::class)
	fun buildExtraInfo(): JSONObject {
		return JSONObject().apply {
			tvPlugin.appendDeviceInfo(this)
		}
	}

	/**
	 * 是否开启了tv plugin处理
	 */
	fun isTvPluginEnabled(): Boolean {
		return tvPlugin.isNeedTVPlugin()
	}
}
