/*
 * Describes an adapter that turns a config query, given its id, method parameters and arguments,
 * into the caller's return type. Factories choose an adapter by return type and annotations, or
 * return null.
 */
package com.oplus.nearx.cloudconfig.api

import com.oplus.nearx.cloudconfig.CloudConfig
import com.oplus.nearx.cloudconfig.bean.MethodParams2
import java.io.IOException
import java.lang.annotation.Annotation
import java.lang.reflect.Type

interface CallAdapter<ResultT, ReturnT> {

    abstract class CallAdapterFactory {
        abstract fun createCallAdapter(returnType: Type, annotations: Array<Annotation>, retrofit: CloudConfig): CallAdapter<*, *>?
    }

    fun getResponseType(): Type

    @Throws(IOException::class)
    fun invoke(configId: String?, methodParams: MethodParams2, args: Array<Any>): ReturnT?
}
