/*
 * Collects ARouter page paths for account screens and the string values for account refresh
 * states.
 */
package com.platform.usercenter.accountbase.api.provider

object AccountCoreRouter {


    /**
     * The states are plain String constants, so the compiler accepts any string where one is
     * expected.
     */
    object RefreshAccountEnum {
        const val HAS_USER_DATA_AND_SMALL_TOKEN = "has_user_data_and_small_token"
        const val HAS_USER_DATA_AND_LOGIN_FAIL = "has_user_data_and_login_fail"
        const val HAS_USER_DATA_NO_SMALL_TOKEN = "has_user_data_no_small_token"

        const val NO_USER_DATA = "no_user_data"

        /**
         * Runtime-retained annotation kept next to the state constants.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class RefreshAccountType
    }

    /**
     * ARouter takes the first path segment as the route group, so each path here falls in its own
     * group.
     */
    const val AC_CORE = "/account_core/account_base_main"

    /**
     * Route opened by IAccountCoreProvider.startMelvoMexActivity.
     */
    const val AC_CORE_LINK_INFO = "/account_webview/account_link_info"

    const val AC_CORE_MODE_MENU = "/account_support/account_mode_menu"
}
