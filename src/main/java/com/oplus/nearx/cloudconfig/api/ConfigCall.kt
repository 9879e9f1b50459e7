/*
 * Contract for a call that runs synchronously or through a callback, and can be cancelled.
 */
package com.oplus.nearx.cloudconfig.api

interface ConfigCall<IN : Any?, OUT : Any?> {

    fun isExecuted(): Boolean

    fun execute(): OUT

    fun enqueue(callback: Callback2<OUT>)

    fun cancel()

}
