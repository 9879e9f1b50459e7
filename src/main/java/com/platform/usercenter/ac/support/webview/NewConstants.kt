package com.platform.usercenter.ac.support.webview

object NewConstants {
    /** Sent in the app's own package when the account signs out; the account SDK passes it on. */
    const val BROADCAST_USERCENTER_ACCOUNT_LOGOUT = "com.usercenter.action.receiver.account_logout_result"
}
