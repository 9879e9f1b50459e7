/*
 * Every event here shares event_id "self_page" and log_tag "105" through event(). Events are told
 * apart by their "type" and their own keys, and all values are the caller's strings passed through
 * unchanged.
 */
package com.platform.usercenter.account.userinfo

/** The account settings home's events: the page, its cards, service rows and message bar. */
object SelfPageTrace {
    /**
     * Adding the pairs to the map yields a new map in which a later key wins, so a pair named
     * "type", "log_tag" or "event_id" would replace the fixed value. For example, quitAccount
     * gives type=click, log_tag=105, event_id=self_page, btn=quit_account.
     */
    private fun event(type: String, vararg pairs: Pair<String, String>) =
        mapOf("type" to type, "log_tag" to "105", "event_id" to "self_page") + pairs

    @JvmStatic
    fun page(userName: String, account: String, abilityItems: String, serviceItems: String, cloud: String,
             findPhone: String, redDotIds: String) = event("view", "user_name" to userName, "account" to account,
        "ability_items" to abilityItems, "service_items" to serviceItems, "cloud" to cloud,
        "find_phone" to findPhone, "red_dot_ids" to redDotIds)

    @JvmStatic
    fun abilityBtn(item: String, redDotId: String, hasRedDot: String) =
        event("click", "ability_item" to item, "red_dot_id" to redDotId, "has_red_dot" to hasRedDot)

    @JvmStatic
    fun serviceBtn(service: String, cloudStatus: String, cloudSummary: String, findPhoneStatus: String,
                   findPhoneSummary: String, redDotId: String, hasRedDot: String) =
        event("click", "service" to service, "cloud_status" to cloudStatus, "cloud_summary" to cloudSummary,
            "find_phone_status" to findPhoneStatus, "find_phone_summary" to findPhoneSummary,
            "red_dot_id" to redDotId, "has_red_dot" to hasRedDot)

    /**
     * Takes hasRedDot before redDotId, the opposite order to the other red-dot methods here. It
     * keeps a single status instead of the cloud and find-phone pairs.
     */
    @JvmStatic
    fun seviceBtnView(service: String, status: String, hasRedDot: String, redDotId: String) =
        event("view", "service" to service, "status" to status, "has_red_dot" to hasRedDot, "red_dot_id" to redDotId)

    @JvmStatic
    fun loginDevice(count: String, redDotId: String, hasRedDot: String) =
        event("click", "device_count" to count, "red_dot_id" to redDotId, "has_red_dot" to hasRedDot)

    /**
     * Has the same keys as msgBarClick, so only "type" (view or click) separates showing the bar
     * from tapping it.
     */
    @JvmStatic
    fun msgBar(nodeId: String, redDotId: String, hasRedDot: String) =
        event("view", "node_id" to nodeId, "red_dot_id" to redDotId, "has_red_dot" to hasRedDot)

    @JvmStatic
    fun msgBarClick(nodeId: String, redDotId: String, hasRedDot: String) =
        event("click", "node_id" to nodeId, "red_dot_id" to redDotId, "has_red_dot" to hasRedDot)

    @JvmStatic
    fun quitAccount() = event("click", "btn" to "quit_account")
}
