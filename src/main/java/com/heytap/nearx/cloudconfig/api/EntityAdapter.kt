/*
 * Turns a configuration result into a service method's return value, and a nested factory picks an
 * adapter for each return type.
 */
package com.heytap.nearx.cloudconfig.api

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.bean.MethodParams
import java.io.IOException
import java.lang.reflect.Type

/**
 * 实体的适配器
 */
interface EntityAdapter<ResultT, ReturnT> {
    /**
     * 返回实体类型
     */
    fun getResponseType(): Type

    /**
     * May throw IOException, and a null result is allowed.
     */
    @Throws(IOException::class)
    fun adapt(configId: String?, methodParams: MethodParams, args: Array<out Any>): ReturnT?

    interface Factory {

        // The nullable result lets a factory decline a return type.
        fun createAdapter(returnType: Type, annotations: Array<Annotation>,
                                   retrofit: CloudConfigCtrl): EntityAdapter<*, *>?
    }
}
