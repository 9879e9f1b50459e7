/*
 * Builds one click event keyed by "event_id" rather than "method_id", with the caller's origin as
 * given.
 */
package com.platform.usercenter.account.userinfo

/** The avatar is tapped. */
object AvatarTrace {
    @JvmStatic
    fun avatarClick(origin: String): Map<String, String> =
        mapOf("type" to "click", "log_tag" to "105", "event_id" to "avatar", "origin" to origin)
}
