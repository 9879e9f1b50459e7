/*
 * Reports how long each requested package was in the foreground, in whole minutes, using the
 * system UsageStatsManager by two routes. getUseTimeMap and getUseTimeInMinutes read aggregated
 * UsageStats over a window of 730 days ending now, and filterUsageStats merges those stats into
 * one entry per package. Range queries instead read raw UsageEvents. mergeEvent reduces each
 * package-and-class stream to alternating start/end pairs, and the pair durations are turned into
 * minutes per package. Both routes seed the result with 0 for every requested package, so a
 * package with no data reads as 0. Both return an empty map when the list is empty or the start is
 * not before the end.
 */
package com.oplus.games.mygames.api.impl

import android.app.usage.UsageEvents
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.util.ArrayMap
import com.nearme.common.util.AppUtil
import com.oplus.games.mygames.utils.DateUtils2
import gb.UseTimeProvider
import logging.Logger2

/**
 * 使用[android.app.usage.UsageStatsManager]监控应用的使用情况.
 */
object UsageStatsTracker : UseTimeProvider {

    private const val TAG = "GamePlayTime"

    /**
     * Resolved once, from the application context, when the object is first accessed, and shared
     * by every query.
     */
    private val mUsageStatsManager: UsageStatsManager =
        AppUtil.getAppContext().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

    /**
     * Milliseconds per minute; dividing by it truncates, so 119999 ms becomes 1 minute.
     */
    private const val ONE_MINUTE = 60 * 1000L

    /** 2年时长，单位：天  */
    private const val INIT_START_TIME_DAY = 2 * 365

    private const val TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS"

    /**
     * Separates package and class name in the grouping key; the package is read back as the text
     * before its first occurrence.
     */
    private const val DELIMITER = "&@"

    /**
     * 将事件（[android.app.usage.UsageEvents.Event]）合并到EventList中，使RESUMED事件与PAUSED/STOPPED事件交替出现
     * @param eventList 事件列表
     * @param currentEvent 当前事件
     */
    private fun mergeEvent(eventList: ArrayList<UsageEvents.Event>, currentEvent: UsageEvents.Event) {
        // Keeps each list strictly alternating RESUMED, end, RESUMED, end, always starting with
        // RESUMED; event types not matched below are ignored.
        val eventListSize = eventList.size
        // A list can only begin with RESUMED, so a PAUSED or STOPPED with no prior start is
        // dropped.
        if (eventListSize == 0) {
            if (currentEvent.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                eventList.add(currentEvent)
            }
        } else {
            val lastEvent = eventList[eventListSize - 1]
            val currentEventType = currentEvent.eventType
            val lastEventType = lastEvent.eventType
            when (currentEventType) {
                UsageEvents.Event.ACTIVITY_RESUMED -> {
                    // Two starts in a row keep only the later one: RESUMED@10, RESUMED@15,
                    // PAUSED@20 counts 5 ms, not 10.
                    if (currentEventType == lastEventType)
                        eventList.removeAt(eventListSize - 1)
                    eventList.add(currentEvent)
                }
                UsageEvents.Event.ACTIVITY_PAUSED, UsageEvents.Event.ACTIVITY_STOPPED -> {
                    // An end is accepted only right after a start, so a STOPPED that follows a
                    // PAUSED is dropped and the first end closes the interval.
                    if (lastEventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                        eventList.add(currentEvent)
                    }
                }
            }
        }
    }

    /**
     * 过滤获取只在游戏列表中的包名的使用时长统计信息，同一包名的统计信息合并为一条.
     */
    private fun filterUsageStats(filterMap: HashMap<String, Long>, usageStatsList: MutableList<UsageStats>) {
        // The first UsageStats seen for a package becomes the accumulator, and later entries for
        // that package are merged into it with UsageStats.add; only filterMap's keys are read.
        val arrayMap = ArrayMap<String, UsageStats>()
        var i = 0
        val size = usageStatsList.size
        while (i < size) {
            val usageStats = usageStatsList[i]
            if (filterMap.containsKey(usageStats.packageName)) {
                val usageStatsHelper = arrayMap[usageStats.packageName]
                if (usageStatsHelper == null) {
                    arrayMap[usageStats.packageName] = usageStats
                } else {
                    usageStatsHelper.add(usageStats)
                }
            }
            i++
        }
        // Rewrites the caller's list in place, leaving one merged entry per requested package that
        // has stats.
        usageStatsList.clear()
        usageStatsList.addAll(arrayMap.values.toList())
    }


    private fun logEvent(event: UsageEvents.Event) {
        Logger2.log(
            TAG,
            "time=${DateUtils2.formatTime(TIME_FORMAT, event.timeStamp)}," +
                    "pkgName=${event.packageName},className=${event.className},type=${event.eventType}"
        )
    }

    private fun logUsageStats(usageStats: UsageStats) {
        Logger2.log(
            TAG,
            "packageName=${usageStats.packageName},totalTimeInForeground=${usageStats.totalTimeInForeground}," +
                    "firstTimeStamp=${DateUtils2.formatTime(TIME_FORMAT, usageStats.firstTimeStamp)}," +
                    "lastTimeStamp=${DateUtils2.formatTime(TIME_FORMAT, usageStats.lastTimeStamp)}"
        )
    }

    /**
     *  通过事件查询应用的游戏时长
     *  @param packageNameList 包名列表，即查询的应用列表
     *  @param day 按照天数查询时长, 起始时间戳为现在的时间往前推几天
     *  @return 返回查询结果, key为包名, value为当前包名对应的时长, 单位[TimeUnit.MINUTES]
     */
    private fun getUseTimeByEventsForDays(packageNameList: ArrayList<String>, day: Int): HashMap<String, Long> {
        val currentTime = System.currentTimeMillis()
        // Starts from DateUtils2.getTodayStartTime and goes back whole days; day <= 0 keeps that
        // value. For example, day = 2 starts 172800000 ms earlier.
        val startTime = DateUtils2.getTodayStartTime().let {
            if (day > 0) {
                it - (day * (24 * 60 * 60 * 1000L))
            } else {
                it
            }
        }
        return queryUseTimeByUsageEvents(packageNameList, startTime, currentTime)
    }


    /**
     * 查询时间段内的应用游戏时长
     * @param packageNameList 包名列表，即查询的应用列表
     * @param startTime 起始时间戳
     * @param endTime 终止时间戳
     * @return 返回查询结果, key为包名, value为当前包名对应的时长, 单位[TimeUnit.MINUTES]
     *
     */
    private fun queryUseTimeByUsageEvents(
        packageNameList: ArrayList<String>,
        startTime: Long,
        endTime: Long,
    ): HashMap<String, Long> {
        Logger2.log(
            TAG, "queryUseTimeByUsageEvents," +
                    "packageNameList=$packageNameList,startTime=${DateUtils2.formatTime(TIME_FORMAT, startTime)}," +
                    "endTime=${DateUtils2.formatTime(TIME_FORMAT, endTime)}"
        )
        // Returns an empty map rather than zeros, so callers must default a missing key, as the
        // overrides do with ?: 0.
        if (packageNameList.isEmpty() || startTime >= endTime) {
            Logger2.log(TAG, "packageNameList is Empty or startTime greater than endTime.")
            return HashMap()
        }
        // 查询时间段内的事件
        val usageEvents = mUsageStatsManager.queryEvents(startTime, endTime)
        // Seeded with 0 per requested package; its keys also decide which incoming events are
        // kept.
        val resultMap = HashMap<String, Long>() // 返回的结果
        // 初始化resultMap
        for (packageName in packageNameList) {
            resultMap[packageName] = 0
        }
        val eventListMap = HashMap<String, ArrayList<UsageEvents.Event>>()
        // 收集事件
        while (usageEvents != null && usageEvents.hasNextEvent()) {
            // A new Event is needed on each pass because getNextEvent fills the given object and
            // the event is then stored in a list; reusing one object would make every stored entry
            // identical.
            val event = UsageEvents.Event()
            usageEvents.getNextEvent(event)
            // Only RESUMED, PAUSED and STOPPED events of requested packages are kept; all others
            // become null and are skipped.
            val currentEvent = if (!resultMap.containsKey(event.packageName)) {
                // 过滤不存在于游戏列表的包名
                null
            } else {
                when (event.eventType) {
                    UsageEvents.Event.ACTIVITY_RESUMED,
                    UsageEvents.Event.ACTIVITY_PAUSED,
                    UsageEvents.Event.ACTIVITY_STOPPED,
                    -> {
                        event
                    }
                    else -> {
                        null
                    }
                }
            }
            if (currentEvent != null) {
                // Grouping by package and activity class gives each activity its own alternating
                // sequence, so interleaved activities of one package do not break the pairing.
                val listKey = "${currentEvent.packageName}$DELIMITER${currentEvent.className}"
                if (eventListMap.containsKey(listKey)) {
                    val eventList = eventListMap[listKey]
                    eventList?.let {
                        mergeEvent(it, currentEvent) // 合并事件
                    }
                } else {
                    val eventList = ArrayList<UsageEvents.Event>()
                    mergeEvent(eventList, currentEvent) // 合并事件
                    eventListMap[listKey] = eventList
                }
            }
        }

        Logger2.log(TAG, "eventMap.size=${eventListMap.size}")
        for ((listKey, eventList) in eventListMap.entries) {
            val packageName = listKey.substringBefore(DELIMITER, "")
            var spentTime = 0L
            if (resultMap.containsKey(packageName)) {
                spentTime = resultMap[packageName] ?: 0L
            } else {
                resultMap[packageName] = 0L
            }
            // 事件成对出现：开始事件与结束事件
            for (i in 0 until eventList.size - 1 step 2) {
                val eventStart = eventList[i]
                logEvent(eventStart)
                val eventEnd = eventList[i + 1]
                logEvent(eventEnd)
                val d = eventEnd.timeStamp - eventStart.timeStamp
                spentTime += d.toInt()
                Logger2.log(TAG, "spentTime=$spentTime")
            }
            val oldUseTime = resultMap[packageName]
            val newUseTime = if (oldUseTime != null) {
                oldUseTime + spentTime / ONE_MINUTE
            } else {
                0L
            }
            resultMap[packageName] = newUseTime
            Logger2.log(TAG, "listKey=$listKey,packageName=$packageName,totalTime=${resultMap[packageName]}")
        }
        Logger2.log(TAG, "resultMap=$resultMap")
        return resultMap
    }


    /**
     *  通过统计信息查询应用的游戏时长
     *  @param packageNameList 包名列表，即查询的应用列表
     *  @param day 按照天数查询时长, 起始时间戳为现在的时间往前推几天
     *  @return 返回查询结果, key为包名, value为当前包名对应的时长, 单位[TimeUnit.MINUTES]
     */
    private fun getUseTimeByStatsForDays(packageNameList: ArrayList<String>, day: Int): HashMap<String, Long> {
        val currentTime = System.currentTimeMillis()
        val zeroTime = DateUtils2.getTodayStartTime()
        // Picks the aggregation bucket from the day count: above 360 is yearly, 30 to 360 monthly,
        // 7 to 29 weekly, otherwise daily. For example, 14 days aggregates weekly.
        val startTime = if (day > 0) zeroTime - (day * (24 * 60 * 60 * 1000L)) else zeroTime
        val interval = if (day > 360) {
            UsageStatsManager.INTERVAL_YEARLY
        } else if (day >= 30) {
            UsageStatsManager.INTERVAL_MONTHLY
        } else if (day >= 7) {
            UsageStatsManager.INTERVAL_WEEKLY
        } else {
            UsageStatsManager.INTERVAL_DAILY
        }
        return queryUseTimeByUsageStats(packageNameList, startTime, currentTime, interval)
    }


    /**
     * 查询时间段内的应用游戏时长
     * @param packageNameList 包名列表，即查询的应用列表
     * @param startTime 起始时间戳
     * @param endTime 终止时间戳
     * @param intervalType The time interval by which the stats are aggregated.
     * @return 返回查询结果, key为包名, value为当前包名对应的时长, 单位[TimeUnit.MINUTES]
     *
     */
    private fun queryUseTimeByUsageStats(
        packageNameList: ArrayList<String>,
        startTime: Long,
        endTime: Long,
        intervalType: Int,
    ): HashMap<String, Long> {
        Logger2.log(
            TAG, "queryUseTimeByUsageStats," +
                    "packageNameList=$packageNameList,startTime=${DateUtils2.formatTime(TIME_FORMAT, startTime)}," +
                    "endTime=${DateUtils2.formatTime(TIME_FORMAT, endTime)}"
        )
        if (packageNameList.isEmpty() || startTime >= endTime) {
            Logger2.log(TAG, "packageNameList is Empty or startTime greater than endTime.")
            return HashMap()
        }
        // The returned list is handed to filterUsageStats, which mutates it in place.
        val usageStatsList = mUsageStatsManager.queryUsageStats(intervalType, startTime, endTime)
        val resultMap = HashMap<String, Long>() // 返回的结果
        // 初始化resultMap
        for (packageName in packageNameList) {
            resultMap[packageName] = 0
        }
        // 过滤获取只在游戏列表中的包名的使用时长信息.
        filterUsageStats(resultMap, usageStatsList)
        Logger2.log(TAG, "usageStatsList.size=${usageStatsList.size}")
        usageStatsList.forEachIndexed { index, usageStats ->
            val usageStatPackageName = usageStats.packageName
            // Integer division truncates, so 179999 ms of foreground time reads as 2 minutes.
            val newTotalTimeInForeground = usageStats.totalTimeInForeground / ONE_MINUTE
            logUsageStats(usageStats)
            // After filtering, every entry belongs to a requested package and overwrites its
            // seeded 0; any other package would be stored as 0.
            if (resultMap.containsKey(usageStatPackageName)) {
                resultMap[usageStatPackageName] = newTotalTimeInForeground
            } else {
                resultMap[usageStatPackageName] = 0
            }
            Logger2.log(TAG, "packageName=$usageStatPackageName,totalTime=${resultMap[usageStatPackageName]}")
        }
        Logger2.log(TAG, "resultMap=$resultMap")
        return resultMap
    }

    /**
     * Uses the 730-day stats route, not events; a missing key yields 0.
     */
    override fun getUseTimeInMinutes(packageName: String): Long {
        return getUseTimeMap(arrayListOf(packageName))[packageName] ?: 0
    }

    /**
     * Range queries use events, so only completed start/end pairs inside the range count. A
     * session resumed before startTime loses its pause, because an end cannot open a list, and
     * that session adds nothing.
     */
    override fun getUseTimeMapByRange(packageNameList: ArrayList<String>, startTime: Long, endTime: Long): HashMap<String, Long> {
        return queryUseTimeByUsageEvents(packageNameList, startTime, endTime)
    }

    /**
     * Returns 0 when the guard yields an empty map, for example when startTime >= endTime.
     */
    override fun getUseTimeInRange(packageName: String, startTime: Long, endTime: Long): Long {
        val usageTimeMap = getUseTimeMapByRange(arrayListOf(packageName), startTime, endTime)
        return usageTimeMap[packageName] ?: 0
    }


    /**
     * Always the 730-day stats query, giving foreground minutes from the merged UsageStats per
     * package.
     */
    override fun getUseTimeMap(packageNameList: ArrayList<String>): HashMap<String, Long> {
        return getUseTimeByStatsForDays(packageNameList, INIT_START_TIME_DAY)
    }


}
