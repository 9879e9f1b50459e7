/*
 * Internal call abstraction with blocking execute or callback-based enqueue, plus cancellation.
 */
package com.heytap.nearx.cloudconfig.api

import java.io.IOException

internal interface IExecutor<In, Out> {

    @Throws(IOException::class)
    fun execute(): Out

    fun enqueue(callback: Callback<Out>)

    fun isExecuted(): Boolean

    fun cancel()

}
