/*
 * Runs a background pass that prunes the JSON object stored under "pref_toolbox_rec_app". It
 * removes entries whose keys are not package names of installed launcher activities. The pass runs
 * at most once per day, except in debuggable builds, where it runs on every call. The last-clean
 * timestamp is saved first inside the coroutine, so a pass that later throws still counts as done.
 * Any exception inside the coroutine ends the pass without further effect.
 */
package com.oplus.games.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import com.nearme.common.util.AppUtil
import com.oplus.games.core.SharedPrefUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger2
import org.json.JSONObject

/**
 * @description 定期垃圾清理管理
 */
class GarbageCleanManager {
    companion object  {

        protected var tag =  "GarbageCleanManager"
        protected val lastCleanTimeKey = "last_garbage_clean_time"
        /**
         * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day.
         */
        protected val cleanTimeGap = 24 * 60 * 60 * 1000L      // 每天清理一次

        fun startCleanupIfDue (context: Context) {

            val lastCleanTime = SharedPrefUtil.getLongPref(context,lastCleanTimeKey,0)
            Logger2.log(tag,"lastCleanTime $lastCleanTime debug:${AppUtil.isDebuggable(context)}")
            // With no stored time, lastCleanTime is 0, so the elapsed time exceeds the gap and the
            // pass runs.
            if (System.currentTimeMillis() - lastCleanTime < cleanTimeGap && !AppUtil.isDebuggable(context)) {
                return
            }

            /**开始于[context]匹配的清理逻辑**/
            GlobalScope.launch(Dispatchers.Default) {
                try {
                    // Stored before the work, so a failure later in the pass does not cause a
                    // retry until the gap has passed again.
                    SharedPrefUtil.putLongApply(context, lastCleanTimeKey, System.currentTimeMillis())
                    Logger2.log(tag,"lastCleanTime $lastCleanTime debug:${AppUtil.isDebuggable(context)}")
                    val intent = Intent(Intent.ACTION_MAIN, null)
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    // If the query fails, list is null. packageNameSet then stays null and no key
                    // is removed at all.
                    val list: List<ResolveInfo>? = try { context.packageManager.queryIntentActivities(intent, 0) } catch (e: Throwable) { null }
                    val packageNameSet: MutableSet<String>? = list?.let {
                        // The set keeps each package once, even when a package has several
                        // launcher activities.
                        sortedSetOf<String>().apply {
                            list.forEach {
                                it.activityInfo.packageName.let { packageName ->
                                    if (packageName.isNotEmpty()) add(packageName)
                                }
                            }
                        }
                    }
                    val recAppStr = SharedPrefUtil.getStringPref(context, "pref_toolbox_rec_app", "{}")
                    val jsonObject = JSONObject(recAppStr)

                    var removeSet = mutableSetOf<String>()
                    jsonObject.keys().forEach {
                        Logger2.log("SharedPrefUtil","it:$it  value:${jsonObject.optString(it,"  $packageNameSet")}")
                        // A key is removed only when the package set exists and lacks it. An empty
                        // query result gives an empty set, which marks every key for removal.
                        if (packageNameSet != null && !packageNameSet.contains(it)) {
                            Logger2.log("SharedPrefUtil","remove key:$it  value:${jsonObject.optString(it,"")}")
                            removeSet.add(it)
                        }
                    }
                    // Removal happens in a second loop, after iterating keys() has finished.
                    removeSet.forEach {
                        jsonObject.remove(it)
                    }


                    Logger2.log("SharedPrefUtil","object : $jsonObject")
                    // Writes the pruned object back as a string with apply().
                    SharedPrefUtil.putStringApply(context,"pref_toolbox_rec_app",jsonObject.toString())
                } catch (e: Throwable) {

                }
            }
        }

    }
}
