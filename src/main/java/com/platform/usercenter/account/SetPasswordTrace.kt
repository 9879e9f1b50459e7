/*
 * Both events carry the caller's event_id, so the page and its next tap can be matched. The tap
 * also records its result.
 */
package com.platform.usercenter.account

/** The third-party sign-in's set-password page: its statistics events. */
object SetPasswordTrace {
    @JvmStatic
    fun page(eventId: String): Map<String, String> =
        mapOf("method_id" to "set_password_page", "type" to "view", "event_id" to eventId)

    @JvmStatic
    fun nextBtn(result: String, eventId: String): Map<String, String> =
        mapOf("method_id" to "set_password_next_btn", "type" to "click", "result" to result, "event_id" to eventId)
}
