/*
 * A lazily created singleton that forwards each tracking call to whatever StatTrackerHelper is set
 * in iTrackerHelper.
 */
package com.oplus.games.stat.global

/**
 * 全局代理类，代理所有的ne事件的上传
 */
@Deprecated("使用StateEventProxy替代")
class StatProxy : StatTrackerHelper {

    companion object {

        /**
         * The delegate lives in the shared companion field, not in this object, so every StatProxy
         * forwards to the same helper.
         */
        @JvmStatic
        val instance: StatTrackerHelper by lazy {
            StatProxy()
        }

        /**
         * While this is null, each override returns without reporting, and events sent before it
         * is assigned are not kept.
         */
        var iTrackerHelper: StatTrackerHelper? = null
    }

    override fun trackCategoryMap(
        category: String,
        eventName: String,
        mdmData: MutableMap<String, String>
    ) {
        iTrackerHelper?.trackCategoryMap(category, eventName, mdmData)
    }

    override fun trackMap(eventName: String, mdmData: MutableMap<String, String>) {
        iTrackerHelper?.trackMap(eventName, mdmData)
    }

    override fun trackLabel(eventName: String, label: String, value: String) {
        iTrackerHelper?.trackLabel(eventName, label, value)
    }

    override fun trackInt(eventName: String, label: String, value: Int) {
        iTrackerHelper?.trackInt(eventName, label, value)
    }

    override fun trackCategoryLabel(category: String, eventName: String, label: String, value: String) {
        iTrackerHelper?.trackCategoryLabel(category, eventName, label, value)
    }
}
