/*
 * Receives one asynchronous outcome: the value through onResult, or the error through onFailure.
 */
package com.heytap.nearx.cloudconfig.api

interface Callback<T> {
    fun onResult(result: T)

    fun onFailure(t: Throwable)
}
