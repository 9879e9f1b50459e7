/*
 * The caller's type is stored as "reg_type", since "type" is fixed to "view".
 */
package com.platform.usercenter.account

/** The sign-up's statistics events. */
object LoginRegisterTrace {
    @JvmStatic
    fun autoRegSuccess(result: String, type: String): Map<String, String> =
        mapOf("method_id" to "auto_reg_success", "type" to "view", "result" to result, "reg_type" to type)
}
