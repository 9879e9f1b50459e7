/*
 * Configures the statistics agent with a manager, an enabled flag and a fixed app id, initializes
 * it with the context, then attaches an extra telling whether statistics are enabled. A detached
 * IO coroutine then resolves the advertising id, taking it from the shared-preference cache or
 * else querying the advertising id client. In privacy regions it swaps that id for its MD5 digest,
 * and it registers the result as a common upload parameter. init returns before the coroutine
 * finishes, so the parameter appears some time later.
 */
package com.oplus.games.core.sdkinit

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.heytap.games.client.module.statis.upload.StatUploadManager
import com.nearme.common.util.AppUtil
import com.oplus.common.app.Initializer
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.region.RegionManager
import com.oplus.games.core.utils.GameSpaceInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger2
import app.stats.StatisticsManager
import digest.Md5Utils
import statsdk.SdkAgent

class GameSdkInitializer : Initializer {

    override fun init(context: Context?) {
        SdkAgent.getInstance().setStatisticsManager(StatisticsManager)
        SdkAgent.getInstance().setEnabled(true)
        SdkAgent.getInstance().prepare()
        SdkAgent.getInstance().setAppId(20297)

        // Manager, enabled flag and app id are all set before init receives the context.
        SdkAgent.getInstance().init(context)

        SdkAgent.getInstance().putExtra("sdk", GameSpaceInitializer.isStatisticsEnabled())

        GlobalScope.launch(Dispatchers.IO) {
            // Prefer the cached id; fall back to querying the advertising id client
            var gaid = SharedPrefUtil.getGoogleGaid(context)
            if (gaid.isNullOrBlank()) {
                // A failed query is only logged; gaid keeps its null or blank value and is still
                // registered below.
                try {
                    gaid = AdvertisingIdClient.getAdvertisingIdInfo(AppUtil.getAppContext()).id
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger2.error("StaticInit", "getAdvertisingIdInfo: ${e.message}")
                }
            }
            // Some regions only receive the hashed id
            if (RegionManager.isPrivacyRegion()) {
                val md5Gaid = Md5Utils.md5(gaid)
                // If hashing yields null or blank, the unhashed id is kept rather than replaced.
                if (!md5Gaid.isNullOrBlank()) {
                    gaid = md5Gaid
                }
            }
            StatUploadManager.getInstance().addCommonParam("gaid", gaid)
        }
    }
}
