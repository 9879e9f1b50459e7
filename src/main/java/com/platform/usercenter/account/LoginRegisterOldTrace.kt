package com.platform.usercenter.account

/** The login page's statistics events (the half-screen login's choice page). */
object LoginRegisterOldTrace {
    @JvmStatic
    fun mulChooseInit(pkg: String): Map<String, String> =
        mapOf("method_id" to "mul_choose_init", "type" to "view", "pkg" to pkg)

    @JvmStatic
    fun mulChoosePage(): Map<String, String> = mapOf("method_id" to "mul_choose_page", "type" to "view")
}
