/*
 * Describes a store that answers config queries, records config versions per module, and reports
 * whether it is ready. A factory builds one store for each config trace, and DEFALUT is the stock
 * factory.
 */
package com.oplus.nearx.cloudconfig.api

import android.content.Context
import com.oplus.nearx.cloudconfig.bean.ConfigTrace2
import com.oplus.nearx.cloudconfig.bean.QueryParams
import com.oplus.nearx.cloudconfig.impl.ContextConfigRepository
import com.oplus.nearx.cloudconfig.impl.SimpleConfigRepository
import com.oplus.nearx.cloudconfig.impl.TraceConfigRepository
import java.io.IOException

interface ConfigRepository<T> {
    companion object {
        val DEFALUT: ConfigRepositoryFactory<Any> = object : ConfigRepositoryFactory<Any> {
            override fun create(context: Context, configTrace: ConfigTrace2): ConfigRepository<Any> {
                // Dispatches on configType(). 1 gives ContextConfigRepository, 2 gives
                // TraceConfigRepository, and 3 gives SimpleConfigRepository. Any other value falls
                // back to ContextConfigRepository, the same as 1. The casts are unchecked.
                return when (configTrace.configType()) {
                    1 -> ContextConfigRepository(context, configTrace) as ConfigRepository<Any>
                    2 -> TraceConfigRepository(configTrace) as ConfigRepository<Any>
                    3 -> SimpleConfigRepository(configTrace) as ConfigRepository<Any>
                    else -> ContextConfigRepository(context, configTrace) as ConfigRepository<Any>
                }
            }
        }
    }


    /**
     * Callers must handle the IOException this may throw.
     */
    @Throws(IOException::class)
    fun queryConfigs(queryParams: QueryParams): List<T>
    fun setConfigVersion(configId: String, version: Int, moduleName:String)

    fun isReady(): Boolean

    interface ConfigRepositoryFactory<T> {
        fun create(context: Context, configTrace: ConfigTrace2): ConfigRepository<T>
    }
}
