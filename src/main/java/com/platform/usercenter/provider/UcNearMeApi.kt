/*
 * Implements NearMeApi with empty method bodies. Analytics setup and every onEventWithResult
 * overload return at once, recording, sending or keeping nothing. PublicStatisticProviderIm
 * creates one instance per config type in initNearMeStatistics.
 */
package com.platform.usercenter.provider

import android.content.Context
import com.torlevex.usercenter.api.entity.ContextConfig
import com.torlevex.usercenter.api.provider.IPublicStatisticProvider
import org.json.JSONObject

private const val TAG = "UcNearMeApi"
/**
 * The ContextConfig is only a constructor parameter and is never stored, so nothing in an instance
 * depends on it.
 */
class UcNearMeApi(config: ContextConfig): IPublicStatisticProvider.NearMeApi {

    override fun initAnalytics(context: Context, debug: Boolean) {

    }

    override fun onEventWithResult(context: Context, event: String, label: String, desc: String, result: Int) {

    }

    override fun onEventWithResult(
        context: Context,
        event: String,
        label: String,
        desc: String,
        result: Int,
        attribute: LinkedHashMap<String, String>
    ) {

    }

    override fun onEventWithResult(
        context: Context,
        event: String,
        label: String,
        desc: String,
        result: Int,
        extJSONObject: JSONObject
    ) {

    }

    override fun onEventWithResult(
        context: Context,
        event: String,
        value: Double,
        lat: Double,
        lng: Double,
        result: Int
    ) {

    }
}
