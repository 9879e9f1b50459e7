/*
 * Here the caller supplies "method_id", and "type" is always "login_half_start".
 */
package com.platform.usercenter.account

/** The login's technical events. */
object TechnologyTrace {
    @JvmStatic
    fun loginHalfStart(method: String, className: String): Map<String, String> =
        mapOf("method_id" to method, "type" to "login_half_start", "className" to className)
}
