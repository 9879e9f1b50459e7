package com.platform.usercenter.uws.data

object UwsConstant {
    /** Log tag of the web pages. */
    const val TAG = "Uws"
}
