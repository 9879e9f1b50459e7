package com.platform.usercenter.account.userinfo

/** The login-security entry is tapped. */
object LoginSafeTrace {
    @JvmStatic
    fun click(): Map<String, String> = mapOf("type" to "click", "log_tag" to "105", "event_id" to "login_security")
}
