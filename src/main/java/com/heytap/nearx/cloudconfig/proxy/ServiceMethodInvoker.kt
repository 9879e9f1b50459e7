/*
 * Binds a reflected service method to an entity adapter: create looks the adapter up once, and
 * each invoke reuses it with the stored method parameters.
 */
package com.heytap.nearx.cloudconfig.proxy

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.api.EntityAdapter
import com.heytap.nearx.cloudconfig.bean.MethodParams
import com.heytap.nearx.cloudconfig.util.adapterCallError
import java.io.IOException
import java.lang.reflect.Method

class ServiceMethodInvoker<ResultT, ReturnT> private constructor(
    private val adapter: EntityAdapter<ResultT, ReturnT>,
    private val methodParams: MethodParams
) : ServiceMethod<ReturnT>() {

    @Throws(IOException::class)
    override fun invoke(configId: String?, args: Array<out Any>): ReturnT? {
        // The result, possibly null, is whatever the adapter builds from the config id, the stored
        // parameters and the call's arguments; an IOException from the adapter reaches the caller.
        return adapter.adapt(configId, methodParams, args)
    }

    companion object {

        private fun <ResultT, ReturnT> createAdapter(
            ctrl: CloudConfigCtrl,
            method: Method
        ): EntityAdapter<ResultT, ReturnT> {
            return try {
                // The adapter is chosen by the method's generic return type and annotations; the
                // cast is unchecked, so a type mismatch only shows once the adapter is used.
                ctrl.findEntityAdapter(
                    method.genericReturnType,
                    method.annotations
                ) as EntityAdapter<ResultT, ReturnT>
            } catch (e: RuntimeException) {
                // A RuntimeException from the lookup is rethrown as an error naming this method
                // and its return type.
                throw adapterCallError(
                    method,
                    e,
                    "Unable to just call adapter for %s",
                    method.genericReturnType
                )
            }
        }

        fun <ResultT, ReturnT> create(
            ccfit: CloudConfigCtrl,
            method: Method,
            params: MethodParams
        ): ServiceMethodInvoker<ResultT, ReturnT> {
            val adapter = createAdapter<ResultT, ReturnT>(ccfit, method)
            return ServiceMethodInvoker(adapter, params)
        }
    }
}
