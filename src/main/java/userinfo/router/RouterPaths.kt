/*
 * Holds route path strings and two extra keys, kept as compile-time constants so they can be used
 * in annotations and when expressions.
 */
package userinfo.router

object RouterPaths {

    const val userInfoProviderPath = "/user_info/user_info/provider"

    const val userInfoHomePath = "/user_info/home"

    const val modifyPasswordPath = "/user_info/modify/password"

    const val userVerificationDialogPath = "/apk/userverificationdialog"

    const val loginSecurityProviderPath = "/login_security/provider"

    const val loginSecurityHomePath = "/login_security/home"

    const val omojiProviderPath = "/omoji/provider"

    const val userInfoPicturePath = "/user_info/picture"

    /**
     * These two constants are data keys, not route paths.
     */
    const val userInfoDataKey = "user_info_data"

    const val halfCloseNotifyResultKey = "half_close_notify_result"
}
