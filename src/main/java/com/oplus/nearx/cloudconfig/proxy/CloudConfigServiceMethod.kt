/*
 * Binds one reflected interface method to an entity adapter that the CloudConfig instance picks
 * from the method's generic return type and annotations. Each call is then forwarded to that
 * adapter. Instances come only from build, since the constructor is private.
 */
package com.oplus.nearx.cloudconfig.proxy

import com.oplus.nearx.cloudconfig.CloudConfig
import com.oplus.nearx.cloudconfig.api.EntityAdapter
import com.oplus.nearx.cloudconfig.bean.MethodParams2
import java.lang.reflect.Method

internal class CloudConfigServiceMethod<ResultT, ReturnT> private constructor(
    private val adapter: EntityAdapter<ResultT, ReturnT>,
    private val methodParams: MethodParams2
) : ServiceMethod<ReturnT>() {

    /** invoke 调用入口  */
    override fun invoke(configId: String?, args: Array<Any?>): ReturnT {
        // Passes the config id, the parameters captured at build time and the raw call arguments
        // straight through, and the adapter produces the returned value.
        return adapter.invoke(configId, methodParams, args)
    }

    companion object {

        /**
         * 初始化适配器
         */
        private fun <ResultT, ReturnT> createEntityAdapter(ccfit: CloudConfig, method: Method): EntityAdapter<ResultT, ReturnT> {
            try {
                // The cast is unchecked because of type erasure, so a mismatched adapter is not
                // detected here.
                return ccfit.findEntityAdapter(
                    method.genericReturnType, method
                        .annotations
                ) as EntityAdapter<ResultT, ReturnT>
            } catch (e: RuntimeException) {
                throw e
            }
        }

        /**
         * build 创建服务方法对象
         */
        fun <ResultT, ReturnT> build(ccfit: CloudConfig, method: Method, params: MethodParams2): CloudConfigServiceMethod<ResultT, ReturnT> {

            val adapter = createEntityAdapter<ResultT, ReturnT>(ccfit, method)
            return CloudConfigServiceMethod(adapter, params)
        }
    }
}
