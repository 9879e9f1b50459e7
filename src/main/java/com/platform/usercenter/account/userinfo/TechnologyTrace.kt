package com.platform.usercenter.account.userinfo

/** The account settings' technical events. */
object TechnologyTrace {
    @JvmStatic
    fun userSettingBodyClick(item: String, result: String, time: String): Map<String, String> =
        mapOf("method_id" to "user_setting_body_click", "item" to item, "result" to result, "time" to time)

    @JvmStatic
    fun userAvatarImgClick(time: String): Map<String, String> =
        mapOf("method_id" to "user_avatar_img_click", "time" to time)

    @JvmStatic
    fun selfPageSelfCard(result: String, action: String): Map<String, String> =
        mapOf("method_id" to "self_page_self_card", "result" to result, "action" to action)

    /** The answer to a password change: its result and, on failure, why. */
    @JvmStatic
    fun handleResource(result: String, reason: String): Map<String, String> =
        mapOf("method_id" to "handle_resource", "result" to result, "reason" to reason)
}
