package com.oplus.games.mygames.api.impl

import analytics.ComponentServices
import android.app.usage.UsageStats
import android.text.TextUtils
import com.nearme.common.util.AppUtil
import com.oplus.games.core.cdorouter.ResultCallback
import com.oplus.games.mygames.entity.AppModel
import com.oplus.games.mygames.manager.AppUsageEventManager
import logging.Logger2

/**
 * Game list uploader
 */
internal object GameListUploader {
    // getAppLaunchCount is a hidden API, so it is called through reflection.
    private fun getLaunchCount(stats: UsageStats): Int {
        // Stays 0 if the hidden method is missing or the call throws, so such games report a
        // launch count of 0.
        var result = 0
        try {
            val getAppLaunchCount =
                UsageStats::class.java.getDeclaredMethod("getAppLaunchCount")
            result = getAppLaunchCount.invoke(stats) as Int
        } catch (e: Exception) {
            Logger2.error("UploadGameList", "Reflect Exception", e)
        }
        return result
    }


    /** Upload game list
     *
     * @param apps games to upload, each with its last used time and launch count
     */
    fun uploadGameList(apps: List<AppModel>, listener: UploadCallback) {
        // An empty list reports nothing, and the listener is never called.
        if (apps.isNotEmpty()) {
            val usageStats: List<UsageStats> =
                AppUsageEventManager.getInstance(AppUtil.getAppContext())
                    .queryUsageStats(180)
            val map = hashMapOf<String, String>()
            apps.forEach {
                // Every app gets an entry, and it stays empty when no usage stat shares its
                // package name.
                map[it.pkgName] = ""
                for (stat in usageStats) {
                    if (!TextUtils.isEmpty(it.pkgName) && !TextUtils.isEmpty(stat.packageName)
                        && it.pkgName == stat.packageName
                    ) {
                        // The value is lastTimeUsed##launchCount, e.g. 5000##3. A later matching
                        // stat overwrites an earlier one.
                        map[it.pkgName] = "${stat.lastTimeUsed}##${getLaunchCount(stat)}"
                    }
                }
            }
            ComponentServices.call("upload_game_list", map, UploadCallbackAdapter(listener))
        }
    }

    /** Upload callback
     */
    interface UploadCallback {
        /**
         * On failure
         */
        fun onFailure()

        /**
         * On success
         */
        fun onSuccess()
    }

    /** Upload callback adapter
     *
     * @param listener callback notified of the upload result
     */
    class UploadCallbackAdapter(private val listener: UploadCallback) : ResultCallback<String> {
        /**
         * The result string is ignored, and only failure or success is passed on.
         */
        override fun onFailure(result: String?) {
            listener.onFailure()
        }

        override fun onSuccess(result: String?) {
            listener.onSuccess()
        }
    }
}
