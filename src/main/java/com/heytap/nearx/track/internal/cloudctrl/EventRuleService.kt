/*
 * Keeps per-event rule configs for one module and stamps matching TrackBeans with the configured
 * event level. The constructor subscribes to the config fetch and caches each result as a map
 * keyed by eventType_eventId. filterEvents uses that cache when it is present, and otherwise
 * fetches once, filters and then completes the observer.
 */
package com.heytap.nearx.track.internal.cloudctrl

import com.heytap.nearx.cloudconfig.observable.Scheduler
import com.heytap.nearx.track.internal.cloudctrl.dao.EventRuleConfig
import com.heytap.nearx.track.internal.cloudctrl.dao.IEventRuleConfigService
import com.heytap.nearx.track.internal.common.TimeoutObserver
import com.heytap.nearx.track.internal.extension.logger
import com.heytap.nearx.track.internal.extension.trackLog
import com.heytap.nearx.track.internal.record.TrackBean

/**
 * Description: 事件级别配置服务
 *
 */
class EventRuleService(moduleId: Long) :
    BaseControlService("compass_%s".format(moduleId), moduleId) {
    /**
     * This stays null until a fetch result arrives; while it is null, filterEvents falls back to a
     * one-off fetch.
     */
    private var eventConfigFilterMap: Map<String, EventRuleConfig>? = null
    private val logTag = "EventRuleService[${"compass_%s".format(moduleId)}]"
    private val defaultEventConfigList = emptyList<EventRuleConfig>()

    init {
        BaseControlService.register(this)
        requestEventConfig(false) {
            eventConfigFilterMap = it
        }

    }

    private fun notifyEventConfigs(
        result: List<EventRuleConfig>,
        isSubscribeOnce: Boolean,
        notifier: (Map<String, EventRuleConfig>) -> Unit
    ) {
        logger.d(
            logTag,
            "isSubscribeOnce=[$isSubscribeOnce], requestEventConfig result=[$result]"
        )
        // 统一地更新配置到内存，过滤事件的时候直接使用
        val eventConfigMap = mutableMapOf<String, EventRuleConfig>()
        for (item: EventRuleConfig in result) {
            // The key is eventType and eventId joined by an underscore, so type 1 with id 7 gives
            // 1_7; a later item with the same key replaces the earlier one.
            eventConfigMap["${item.eventType}_${item.eventId}"] = item
        }
        notifier(eventConfigMap)
    }

    private fun filterTrackBeans(
        trackBeans: MutableList<TrackBean>?,
        eventConfigFilterMap: Map<String, EventRuleConfig>
    ) {
        trackBeans?.apply {
            // Locks on the list itself so these in-place level updates do not interleave with
            // other code synchronizing on it; a null list is skipped, and beans with no matching
            // rule keep their current level.
            synchronized(this) {
                forEach { bean ->
                    val eventLevel = eventConfigFilterMap.get("${bean.eventType}_${bean.eventId}")
                    eventLevel?.let {
                        bean.eventLevel = EventLevel.P5.parse(it.eventLevel)
                        ("$logTag===>filterEventInternal--->moduleId=[$rdid], eventType=[${bean.eventType}], eventId=[${bean.eventId}]," +
                                "eventLevel=[${bean.eventLevel}]").trackLog("DataFilterList")

                    }
                }
            }
        }
    }

    private fun getEventConfigService(): IEventRuleConfigService? {
        return getService(IEventRuleConfigService::class.java)

    }

    private fun requestEventConfig(
        isSubscribeOnce: Boolean = true,
        notifier: (Map<String, EventRuleConfig>) -> Unit
    ) {
        getEventConfigService()?.fetchEventRuleConfigs(
            defaultEventConfigList
        )?.subscribeOn(Scheduler.io())?.also {
            if (isSubscribeOnce) {
                it.subscribeAndAutoDispose {
                    notifyEventConfigs(it, isSubscribeOnce, notifier)
                }
            } else {
                it.subscribe {
                    notifyEventConfigs(it, isSubscribeOnce, notifier)
                }
            }
        }
    }

    fun filterEvents(observer: TimeoutObserver<MutableList<TrackBean>>) {
        notDestory()
        logger.d(logTag, "filter event rule start")
        val trackBeans = observer.getValue()
        eventConfigFilterMap?.let {
            filterTrackBeans(trackBeans, it)
            observer.complete(trackBeans)
        } ?: run {
            requestEventConfig(true) {
                // An empty result is not cached, so the next call fetches again; the beans are
                // still passed through and the observer is completed here, after the asynchronous
                // fetch.
                if (it.isNotEmpty()) {
                    eventConfigFilterMap = it
                }
                filterTrackBeans(trackBeans, it)
                observer.complete(trackBeans)
            }
        }
    }
}
