/*
 * The page's view event has no fields beyond its id. The button's click event adds the caller's
 * result string.
 */
package com.platform.usercenter.account

/** The login pages' no-network events. */
object PowerOnLoginTrace {
    @JvmStatic
    fun noNetworkPage(): Map<String, String> = mapOf("method_id" to "no_network_page", "type" to "view")

    @JvmStatic
    fun noNetworkBtn(result: String): Map<String, String> =
        mapOf("method_id" to "no_network_btn", "type" to "click", "result" to result)
}
