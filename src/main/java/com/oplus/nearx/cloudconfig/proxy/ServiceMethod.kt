/*
 * Turns a reflective interface method into an invokable object. The Factory rejects unsuitable
 * return types, parses the method's parameters and leaves construction to
 * CloudConfigServiceMethod. ProxyManager then calls invoke with a config id and the call
 * arguments.
 */
package com.oplus.nearx.cloudconfig.proxy

import com.oplus.nearx.cloudconfig.CloudConfig
import com.oplus.nearx.cloudconfig.bean.MethodParams2
import com.oplus.nearx.cloudconfig.util.ConfigUtils
import java.io.IOException
import java.lang.reflect.Method

internal abstract class ServiceMethod<out T> {
    companion object Factory {
        fun <T> create(cloudConfigCtrl: CloudConfig, method: Method): ServiceMethod<T> {
            val returnType = method.genericReturnType

            // Checked first, so a return type with a type variable or wildcard fails with a clear
            // message before any parameters are parsed.
            if (ConfigUtils.isTypeVariableOrWildcard(returnType)) {
                throw IllegalArgumentException(
                    "Method ${method} return type must not include a type variable or wildcard: " +
                            returnType
                )
            }
            // Identity check against the primitive void type.
            if (returnType === Void.TYPE) {
                throw IllegalArgumentException("$method : Service methods cannot return void.")
            }

            val methodParams = MethodParams2.parse(cloudConfigCtrl, method)
            return CloudConfigServiceMethod.build<Any, T>(cloudConfigCtrl, method, methodParams)
        }
    }

    /**
     * When called through ProxyManager, args is never null, because it passes an empty array
     * instead.
     */
    @Throws(IOException::class)
    abstract fun invoke(configId: String?, args: Array<Any?>): T
}
