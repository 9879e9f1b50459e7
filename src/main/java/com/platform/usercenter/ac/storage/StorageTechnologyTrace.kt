/*
 * Builds the account store's technical trace events as fixed-key string maps. Each public function
 * sets only the type, so every event shares log_tag "storage" and event_id "storage_technology".
 */
package com.platform.usercenter.ac.storage

/**
 * The account store's technical events, as the maps AutoTrace uploads.
 */
object StorageTechnologyTrace {

    /**
     * msg and tag pass through unchanged, and mapOf keeps the keys in insertion order.
     */
    private fun event(type: String, msg: String, tag: String): Map<String, String> = mapOf(
        "log_tag" to "storage",
        "event_id" to "storage_technology",
        "type" to type,
        "msg" to msg,
        "tag" to tag
    )

    @JvmStatic
    fun sqlException(msg: String, tag: String) = event("sql_exception", msg, tag)

    @JvmStatic
    fun priClean(msg: String, tag: String) = event("pri_clean", msg, tag)

    @JvmStatic
    fun migrate(msg: String, tag: String) = event("migrate", msg, tag)

    @JvmStatic
    fun ssoidException(msg: String, tag: String) = event("ssoid_exception", msg, tag)

    @JvmStatic
    fun listenerObserver(msg: String, tag: String) = event("listener_observer", msg, tag)
}
