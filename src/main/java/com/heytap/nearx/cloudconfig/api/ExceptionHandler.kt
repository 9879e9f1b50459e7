/*
 * Callback that receives an error message together with its throwable.
 */
package com.heytap.nearx.cloudconfig.api

interface ExceptionHandler {
    fun onError(msg: String, throwable: Throwable)
}
