package com.platform.usercenter.ac.support.network

/** How a protocol request ended: the server's answer, or the HTTP status (-1: no answer). */
interface INetResult<T> {
    fun onSuccess(response: T)

    fun onFail(errorCode: Int)
}
