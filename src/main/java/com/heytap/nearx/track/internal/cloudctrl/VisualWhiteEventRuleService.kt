/*
 * Keeps a lookup from view and operation ids to whitelisted event entries, loaded through a
 * white-list service, and answers filter queries with event info. The constructor registers the
 * instance and subscribes for ongoing list updates that replace the cached map. filter reads that
 * cache or, before it is filled, requests the list once and posts the result to a TimeoutObserver.
 */
package com.heytap.nearx.track.internal.cloudctrl

import androidx.annotation.UiThread
import com.heytap.nearx.cloudconfig.observable.Scheduler
import com.heytap.nearx.track.internal.cloudctrl.dao.IWhiteListService
import com.heytap.nearx.track.internal.cloudctrl.dao.WhiteListEntity
import com.heytap.nearx.track.internal.common.TimeoutObserver
import com.heytap.nearx.track.internal.extension.logger
import com.heytap.nearx.track.internal.utils.AllowEventFilter

internal class VisualWhiteEventRuleService(moduleId: Long) : BaseControlService(String.format("compass_%s", moduleId), moduleId) {

    companion object {
        private const val TAG = "VisualWhiteEventRuleService"
    }

    /**
     * Null until the first list arrives; keys have the form "viewId_operationId".
     */
    private var eventConfigFilterMap: Map<String, WhiteListEntity>? = null

    init {
        BaseControlService.register(this)
        // 请求事件列表
        requestEventConfig(false) {
            this.eventConfigFilterMap = it
        }
    }

    private fun dealEventConfig(eventConfigList: List<WhiteListEntity>, callback: (Map<String, WhiteListEntity>) -> Unit) {
        logger.log(TAG, "dealEventConfig result=[$eventConfigList]")
        val hashMap = mutableMapOf<String, WhiteListEntity>()
        eventConfigList.forEach {
            // A later entry with the same key replaces an earlier one.
            val key = "${it.viewId}_${it.operationId}"
            hashMap.put(key, it)
        }
        callback.invoke(hashMap)
    }

    private fun notifyEventInfo(eventKey: String, filter: Map<String, WhiteListEntity>, observer: TimeoutObserver<AllowEventFilter.EventInfo>) {
        val whiteListEntity = filter[eventKey]
        if (whiteListEntity != null) {
            observer.postResult(AllowEventFilter.EventInfo(whiteListEntity.eventId, whiteListEntity.eventType, whiteListEntity.extend))
        } else {
            // Posts null when no entry matches the key.
            observer.postResult(null)
        }
    }

    /**
     * Evaluated anew on each access; a null service makes requestEventConfig do nothing, so its
     * callback never runs.
     */
    private val whiteListService get() = createService(IWhiteListService::class.java)

    private fun requestEventConfig(isSubscribeOnce: Boolean = true, callback: (Map<String, WhiteListEntity>) -> Unit) {
        val service = whiteListService
        val observableNullStatus = service?.queryWhiteList(mapOf())
        val observableData = observableNullStatus?.subscribeOn(Scheduler.io())
        // With the default true, the subscription is disposed automatically; init passes false to
        // keep receiving updates.
        if (isSubscribeOnce) {
            //只需要订阅一次
            observableData?.subscribeAndAutoDispose {
                dealEventConfig(it, callback = callback)
            }
        } else {
            observableData?.subscribe {
                dealEventConfig(it, callback = callback)
            }
        }
    }

    @UiThread
    fun filter(viewId: String, operationId: String, observer: TimeoutObserver<AllowEventFilter.EventInfo>) {
        logger.log(TAG, "filter event  viewID=[$viewId]  operationId = [$operationId]")
        // Empty ids skip the lookup and set a null result directly.
        if (viewId.isEmpty() || operationId.isEmpty()) {
            observer.setResult(null)
            return
        }

        checkUpdate()

        val eventConfigFilterMap = this.eventConfigFilterMap
        val key = "${viewId}_${operationId}"

        if (eventConfigFilterMap != null) {
            notifyEventInfo(key, eventConfigFilterMap, observer)
        } else {
            // An empty list leaves the cache null so the next filter call requests again, but the
            // observer still receives a result.
            requestEventConfig { dataMap ->
                if (dataMap.isNotEmpty()) {
                    this.eventConfigFilterMap = dataMap
                }
                notifyEventInfo(key, dataMap, observer)
            }
        }
    }
}
