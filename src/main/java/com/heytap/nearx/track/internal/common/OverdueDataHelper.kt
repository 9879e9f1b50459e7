/*
 * Throttles two cleanup jobs on the tracking database. Non-core events are deleted per module at
 * most every two hours, and expired data across all modules at most once a week. The weekly check
 * time is persisted in SharedPreferences, while the two-hour check lives only in memory.
 */
package com.heytap.nearx.track.internal.common

import android.os.SystemClock
import com.heytap.nearx.track.internal.cloudctrl.SDKConfigService
import com.heytap.nearx.track.internal.common.content.ContextManager
import com.heytap.nearx.track.internal.extension.logWarn
import com.heytap.nearx.track.internal.storage.SharePreHelper
import com.heytap.nearx.track.internal.storage.TrackDbManager

object OverdueDataHelper {
    private const val CHECK_NOT_CORE_INTERVAL: Long = 1000L * 60 * 60 * 2  //每2小时检测
    /**
     * Compared against elapsedRealtime, so the first call runs only if the device has been up for
     * at least two hours; e.g. one hour after boot, 3,600,000 − 0 < 7,200,000, so it is skipped.
     */
    private var lastCheckNotCoreTime: Long = 0
    /**
     * −1 marks that the persisted value has not been loaded yet.
     */
    private var lastCheckOverdueTime: Long = -1

    /**
     * 清理非Core事件
     */
    fun clearNotCoreData(moduleId: Long, callback: () -> Unit) {
        val nowRealTime = SystemClock.elapsedRealtime()
        if (nowRealTime - lastCheckNotCoreTime >= CHECK_NOT_CORE_INTERVAL) {
            lastCheckNotCoreTime = nowRealTime
            val notCoreDataTime = SDKConfigService.instance.notCoreExpireTime()
            TrackDbManager.instance.getTrackDataDbIO(moduleId).deleteNotCoreData(notCoreDataTime) { dataSize: Int ->
                "moduleId=[$moduleId], size=[$dataSize]".logWarn("ClearNotCoreData")
                callback()
            }
        } else {
            // The callback is invoked here too, so callers proceed whether or not a cleanup ran.
            callback()
        }
    }

    /**
     * 清理过期数据
     */
    fun clearOverdueData() {
        if (lastCheckOverdueTime == -1L) {
            lastCheckOverdueTime = SharePreHelper.sharePreIO.getLong("last_check_overdue_time", 0)
        }
        val nowTime = System.currentTimeMillis()
        // abs lets a clock set backwards also trigger cleanup; the threshold is 7 days =
        // 604,800,000 ms.
        if (Math.abs(nowTime - lastCheckOverdueTime) >= 7L * 24 * 60 * 60 * 1000) {
            lastCheckOverdueTime = nowTime
            // Saved before deleting, so the next weekly check survives process restarts.
            SharePreHelper.sharePreIO.putLong("last_check_overdue_time", lastCheckOverdueTime)
            //获取过期时间
            val dataExpireTime =  SDKConfigService.instance.dataExpireDays() * (24 * 60 * 60 * 1000L)

            ContextManager.instance.getAllModuleIds { moduleIds ->
                moduleIds?.forEach { moduleId ->
                    TrackDbManager.instance.getTrackDataDbIO(moduleId).deleteOverdueData(dataExpireTime) { size ->
                        "moduleId=[$moduleId], size=[$size]".logWarn("ClearData")
                    }
                }
            }
        }
    }
}
