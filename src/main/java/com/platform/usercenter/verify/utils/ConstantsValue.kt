/*
 * Holds the verify module's constants: a config key and URL, deep-link routes, and two
 * XORUtils-encoded app codes.
 */
package com.platform.usercenter.verify.utils

import com.platform.usercenter.tools.algorithm.XORUtils

object ConstantsValue {
    object Config {
        const val SHOW_VERIFY_REAL_NAME = "showVerifyRealNameH5"
        const val VERIFY_REAL_NAME_H5_URL = ""

    }


    object CoDeepLinkStr {

        private const val GROUP = "/verify/"
        /**
         * Built from GROUP, so VERIFY is "/verify/home".
         */
        const val VERIFY = GROUP + "home"
        const val VERIFY_PROVIDER = GROUP + "verify_provider"
    }

    val APP_CODE = XORUtils.encrypt("", 8)

    val APP_SCODE = XORUtils.encrypt("", 8)

}
