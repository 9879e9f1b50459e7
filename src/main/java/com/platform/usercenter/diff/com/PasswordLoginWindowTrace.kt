/*
 * Builds the analytics maps for the password login window. Each of the four maps has method_id,
 * type and from, and a null from becomes an empty string.
 */
package com.platform.usercenter.diff.com

/** The password sign-in window's events, each with the page that opened it. */
object PasswordLoginWindowTrace {
    @JvmStatic
    fun page(from: String?): Map<String, String> =
        mapOf("method_id" to "password_login_window", "type" to "view", "from" to from.orEmpty())

    /**
     * Only the login button's event carries result. For example, loginBtn("success", null) gives
     * result=success and from="".
     */
    @JvmStatic
    fun loginBtn(result: String, from: String?): Map<String, String> =
        mapOf("method_id" to "login_btn", "type" to "click", "result" to result, "from" to from.orEmpty())

    @JvmStatic
    fun verifyLoginBtn(from: String?): Map<String, String> =
        mapOf("method_id" to "verify_login_btn", "type" to "click", "from" to from.orEmpty())

    @JvmStatic
    fun forgetScreetBtn(from: String?): Map<String, String> =
        mapOf("method_id" to "forget_password_btn", "type" to "click", "from" to from.orEmpty())
}
