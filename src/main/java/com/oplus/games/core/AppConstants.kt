package com.oplus.games.core

/**
 * The app's keys for the services it registers with at start. The push service's key and secret
 * are issued by the maker's push service and are not in the tree: these are placeholders, which
 * the push service stand-in accepts.
 */
object AppConstants {
    @JvmStatic
    fun getPushAppKey(): String = "YOUR_PUSH_APP_KEY"

    @JvmStatic
    fun getPushAppSecret(): String = "YOUR_PUSH_APP_SECRET"

    // Other makers' and the system's package names and device products that the game-mode
    // checks name; their values are not in the tree, so none matches.
    const val ALT_DIALER_PACKAGE = ""
    const val ALARM_PACKAGE = ""
    const val FNATIC_RESOURCE_PACKAGE = ""
    const val GALLERY_PACKAGE = ""
    const val SPECIAL_PRODUCT = ""
    const val SPECIAL_PRODUCT_ALT = ""
}
