package com.platform.usercenter.third.stragety

/** The third-party sign-ins by name, and the one of the login in progress. */
object AuthorizeConstants {
    const val AUTHORIZE_PENGUIN = "penguin"
    const val AUTHORIZE_WX = "wx"
    const val AUTHORIZE_GG = "gg"
    const val AUTHORIZE_FB = "fb"
    const val AUTHORIZE_LN = "ln"

    @JvmField
    var AUTHORIZE_CURRENT: String? = null
}
