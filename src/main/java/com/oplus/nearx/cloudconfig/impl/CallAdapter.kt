/*
 * Declares how call arguments and a ResultAdapter are turned into a return value, either
 * synchronously or asynchronously.
 */
package com.oplus.nearx.cloudconfig.impl

import java.lang.reflect.Type

interface CallAdapter<ResultT> {

    fun <ReturnT> adapt(
        isAsync: Boolean,
        entityType: Type,
        args: Array<Any>,
        adapter: ResultAdapter
    ): ReturnT?
}
