package com.platform.usercenter.data

/** The build's flavour and region, as the request headers carry them. */
data class BasicParams(val isExp: Boolean, val region: String?)
