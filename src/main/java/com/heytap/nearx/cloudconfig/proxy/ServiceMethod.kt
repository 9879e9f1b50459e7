/*
 * Builds and runs the callable behind each proxied interface method. create checks the method's
 * generic return type, parses its parameters into MethodParams, and wraps both in a
 * ServiceMethodInvoker. invoke then runs the call for a configId and an argument array.
 */
package com.heytap.nearx.cloudconfig.proxy

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.bean.MethodParams
import com.heytap.nearx.cloudconfig.util.hasUnresolvableType
import java.io.IOException
import java.lang.reflect.Method

abstract class ServiceMethod<T> {
    companion object {
        fun <T> create(
            cloudConfigCtrl: CloudConfigCtrl,
            method: Method
        )
                : ServiceMethod<T> {
            val returnType = method.genericReturnType
            // A return type such as List<T> or List<?> cannot be resolved to a concrete type, so
            // it is rejected with IllegalArgumentException.
            if (hasUnresolvableType(returnType)) {
                throw IllegalArgumentException(
                    "Method " + method +
                            " return type must not include a type variable or wildcard: " + returnType
                )
            }
            if (returnType === Void.TYPE) {
                throw IllegalArgumentException(method.toString() + " : Service methods cannot return void.")
            }
            return MethodParams.parse(
                cloudConfigCtrl,
                method
            )
                .run {
                    ServiceMethodInvoker.create<Any, T>(
                        cloudConfigCtrl,
                        method,
                        this
                    )
                }
        }
    }

    /**
     * args is never null here, because the proxy handler passes an empty array when a method has
     * no arguments.
     */
    @Throws(IOException::class)
    internal abstract operator fun invoke(
        configId: String?,
        args: Array<out Any>
    ): T?
}
