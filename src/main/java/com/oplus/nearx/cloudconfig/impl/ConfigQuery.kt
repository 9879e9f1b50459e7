/*
 * Runs queries for one config code against an entity provider created once in the constructor, and
 * passes the result list to a ResultAdapter. The factory returns either this class or
 * AsyncConfigQuery. For context-backed providers, a converter from the CloudConfig may rewrite the
 * query maps once per instance and then maps each entity. Failures are logged and adapted as an
 * empty list.
 */
package com.oplus.nearx.cloudconfig.impl

import com.oplus.nearx.cloudconfig.CloudConfig
import com.oplus.nearx.cloudconfig.api.Converter
import com.oplus.nearx.cloudconfig.api.Converter2
import com.oplus.nearx.cloudconfig.api.EntityProvider
import com.oplus.nearx.cloudconfig.bean.CoreEntity
import com.oplus.nearx.cloudconfig.bean.QueryParams
import java.util.concurrent.atomic.AtomicBoolean

open class ConfigQuery<T> protected constructor(
        private val cloudConfig: CloudConfig,
        val configCode: String) {
    protected val TAG: String = "Observable[$configCode]"

    /**
     * Set after the first rewrite of the query maps. It is per instance, so later queries on this
     * object skip conversion.
     */
    private val isQueryConverted = AtomicBoolean(false)


    private val entityProvider: EntityProvider<*> = cloudConfig.newEntityProvider(configCode, 0) as EntityProvider<Any>

    companion object ConfigQueryFactory {

        // Returns an AsyncConfigQuery when async is true; async defaults to false, which gives a
        // plain ConfigQuery.
        fun <T> create(cloudConfig: CloudConfig, configCode: String, async:Boolean= false): ConfigQuery<T> {
            if (async){
                return AsyncConfigQuery<T>(cloudConfig,configCode)
            }else{
                return ConfigQuery<T>(cloudConfig, configCode)
            }

        }
    }

    /**
     * Replaces the map's contents in place, so the caller's QueryParams keeps the rewritten
     * entries. Null or empty maps, and converters that aren't Converter2, leave it unchanged.
     */
    private fun convertQueryMap(converter: Any?, queryMap: MutableMap<String, String>?) {
        if (queryMap.isNullOrEmpty() || converter !is Converter2<*>) return

        val convertMap = (converter as Converter2<Any?>).convert(queryMap)

        queryMap.clear()
        queryMap.putAll(convertMap)
    }

    private fun <T : Any> resolveConverter(params: QueryParams, clazz: Class<T>): Converter<T, Any>? {
        val converter = cloudConfig.queryConverter(clazz, params.returnType())

        // With no query maps to rewrite, the converter is returned and the flag is left untouched.
        if (params.queryMap().isNullOrEmpty() && params.extraQueryMap().isNullOrEmpty()) {
            return converter
        }

        // the query maps are rewritten by the converter only once
        if (isQueryConverted.get()) return converter

        convertQueryMap(converter, params.queryMap())
        convertQueryMap(converter, params.extraQueryMap())
        isQueryConverted.set(true)
        return converter
    }

    open fun <R> queryEntities(queryParams: QueryParams, adapter: ResultAdapter = ResultAdapter.defaultAdapter()): R? {
        return fetchEntities(queryParams,adapter)
    }

    /**
     * Entities from a ContextConfigRepository have nulls dropped, and each one goes through the
     * converter. The entity itself is kept when there is no converter or the converter returns
     * null. The other two providers return their lists as is, and any other provider gives an
     * empty list.
     */
    protected fun <R> fetchEntities(queryParams: QueryParams, adapter: ResultAdapter): R? {
        try {
            val queryResult = when (entityProvider) {
                is ContextConfigRepository -> {
                    val converter = resolveConverter(queryParams, CoreEntity::class.java)
                    entityProvider.queryConfigs(queryParams).filterNotNull().map {
                        converter?.convert(it) ?: it
                    }
                }
                is SimpleConfigRepository -> {
                    entityProvider.queryConfigs(queryParams)
                }
                is TraceConfigRepository -> {
                    entityProvider.queryConfigs(queryParams)
                }
                else ->   emptyList()
            }

            cloudConfig.logger().info("Query[$configCode]", "\n$queryParams, " + "\n" +
                        "EntityProvider：${entityProvider.javaClass.simpleName}, \n" +
                        "QueryResult：$queryResult")
            return adapter.adapt(queryParams, queryResult) as R?
        } catch (e: Exception) {
            cloudConfig.logger().warn("Query[$configCode]", "query entities failed , reason is $e")
            return adapter.adapt(queryParams, emptyList<Any>()) as R?
        }
    }
}
