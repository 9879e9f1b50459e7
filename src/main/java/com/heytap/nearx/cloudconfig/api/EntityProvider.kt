/*
 * Declares a source that queries stored configuration entities and takes version updates. A
 * default factory picks the concrete provider from the trace's config type.
 */
package com.heytap.nearx.cloudconfig.api

import android.content.Context
import com.heytap.nearx.cloudconfig.bean.ConfigTrace
import com.heytap.nearx.cloudconfig.bean.EntityQueryParams
import com.heytap.nearx.cloudconfig.impl.EntityDBProvider
import com.heytap.nearx.cloudconfig.impl.EntityFileProvider
import com.heytap.nearx.cloudconfig.impl.EntityPluginFileProvider
import java.io.IOException

interface EntityProvider<out T> {
    @Throws(IOException::class)
    fun query(queryParams: EntityQueryParams): List<T>
    //更新配置
    fun updateConfig(configId : String, version : Int, moduleName : String)
    fun isAvailable(): Boolean

    interface Factory<T> {
        fun createProvider(
            context: Context,
            configTrace: ConfigTrace
        ): EntityProvider<T>
    }

    companion object {
        /**
         * One shared instance; each call builds a new provider bound to the given trace.
         */
        private val DEFAULT_FACTORY = object : Factory<Any> {
            // 按配置类型选择提供者：2 为文件，3 为插件文件，其余为数据库
            override fun createProvider(
                context: Context,
                configTrace: ConfigTrace
            ): EntityProvider<Any> =
                when (configTrace.configType) {
                    2 -> {
                        EntityFileProvider(configTrace)
                    }
                    3 ->{
                        EntityPluginFileProvider(configTrace)
                    }
                    else -> {
                        // Only this branch uses the context; any type other than 2 or 3, including
                        // 0, lands here.
                        EntityDBProvider(context, configTrace)
                    }
                }
        }

        /**
         * Exposes the shared factory typed as Any, so query results come back untyped.
         */
        val defaultFactory: Factory<Any>
            get() = DEFAULT_FACTORY
    }
}
