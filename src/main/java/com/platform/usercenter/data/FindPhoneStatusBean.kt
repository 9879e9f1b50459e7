package com.platform.usercenter.data

import androidx.annotation.Keep

/** Find-my-phone's state as its app reports it: "1" on, "0" off, and the row's title. */
@Keep
data class FindPhoneStatusBean(@get:JvmName("getIsFindPhoneOpen") val isFindPhoneOpen: String?, val findPhoneTitle: String?)
