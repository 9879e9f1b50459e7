package com.platform.usercenter.sdk.verifysystembasic.data

import android.content.Context

/**
 * The verify system's set-up as its host gives it at VerifySystemAppInject.init: the account
 * server, the static (web) host and whether it is a debug build.
 */
class VerifyClientConfig private constructor(builder: Builder) {
    val context: Context = builder.context
    val isDebug: Boolean = builder.isDebug
    val serverUrl: String = builder.serverUrl
    val staticUrl: String = builder.staticUrl

    class Builder(context: Context) {
        internal val context: Context = context.applicationContext
        internal var isDebug = false
        internal var serverUrl = ""
        internal var staticUrl = ""

        fun isDebug(isDebug: Boolean) = apply { this.isDebug = isDebug }
        fun serverUrl(serverUrl: String) = apply { this.serverUrl = serverUrl }
        fun staticUrl(staticUrl: String) = apply { this.staticUrl = staticUrl }
        fun create() = VerifyClientConfig(this)
    }
}
