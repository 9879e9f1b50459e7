package com.platform.usercenter.account.userinfo

/** The account page is shown. */
object MyTrace {
    @JvmStatic
    fun accountPage(): Map<String, String> = mapOf("type" to "view", "log_tag" to "105", "event_id" to "account_page")
}
