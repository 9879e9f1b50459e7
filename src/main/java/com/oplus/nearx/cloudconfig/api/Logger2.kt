/*
 * Receives a log message together with the throwable that caused it.
 */
package com.oplus.nearx.cloudconfig.api

interface Logger2 {
    fun log(msg: String, throwable: Throwable)
}
