package com.platform.usercenter.data

import androidx.annotation.Keep

/** The cloud service's state as its app reports it: "1" on, "0" off, and the row's title. */
@Keep
data class CloudStatusBean(@get:JvmName("getIsCloudOpen") val isCloudOpen: String?, val cloudTitle: String?)
