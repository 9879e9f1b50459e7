/*
 * Runs a query for one config code through the entity provider registered for it, then hands the
 * entity list to an IDataWrapper that builds the final result. For a database provider, a
 * converter found for CoreEntity and the query's entity type first rewrites the query and field
 * maps in place, then maps each row. File and plugin-file providers are queried as they are, and
 * any other provider gives an empty list. Exceptions are logged and resolved with an empty list.
 * The companion factory picks ObservableQueryExecutor when async is true.
 */
package com.heytap.nearx.cloudconfig.impl

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.api.EntityConverter
import com.heytap.nearx.cloudconfig.api.EntityProvider
import com.heytap.nearx.cloudconfig.api.QueryConverter
import com.heytap.nearx.cloudconfig.bean.CoreEntity
import com.heytap.nearx.cloudconfig.bean.EntityQueryParams
import java.util.concurrent.atomic.AtomicBoolean

/**
 *@Describe 查询结果数据包装 [IDataWrapper]
 *@Detail Query 的结果处理
 */
internal open class QueryExecutor<T> protected constructor(
    private val cloudConfig: CloudConfigCtrl,
    val configCode: String
) {

    protected val TAG = "Observable[$configCode]"
    /**
     * The provider is looked up once, at construction, so every query on this executor goes to the
     * same provider.
     */
    private val entityProvider: EntityProvider<*> =
        cloudConfig.getEntityProvider(configCode, 0) as EntityProvider<Any>
    /**
     * Set after the first query that carries a non-empty query or field map, so only that query's
     * maps are rewritten by the converter.
     */
    private val queryConverted: AtomicBoolean =
        AtomicBoolean(false)

    private fun applyQueryConverter(converter: Any?, map: MutableMap<String, String>?) {
        // Does nothing for a null or empty map, or when the converter is not a QueryConverter.
        if (map == null || map.isEmpty() || converter !is QueryConverter<*>) return
        val newMap = converter.convert(map)
        // Refills the caller's own map rather than replacing it, so the rewritten keys travel with
        // the params object into the provider query.
        map.clear()
        map.putAll(newMap)
    }

    private fun <T> resolveConverter(
        params: EntityQueryParams,
        entityClass: Class<T>
    ): EntityConverter<T, Any>? {
        val converter = cloudConfig.findEntityConverter(entityClass, params.entityType())
        if (params.queryMap.isNullOrEmpty().not()
            || params.fieldMap.isNullOrEmpty().not()
        ) {
            if (!queryConverted.get()) {
                applyQueryConverter(converter, params.queryMap)
                applyQueryConverter(converter, params.fieldMap)
                queryConverted.set(true)
            }
        }
        return converter
    }

    /**
     *
     * @param queryParams EntityQueryParams
     * @param adapter IDataWrapper
     * @return R?
     */
    open fun <R> queryEntities(
        queryParams: EntityQueryParams,
        adapter: IDataWrapper = IDataWrapper.Default
    ): R? {
        return executeQuery<R>(queryParams, adapter)
    }

    protected fun <R> executeQuery(queryParams: EntityQueryParams, adapter: IDataWrapper): R? {
        val result: R? = try {
            val entities = when (entityProvider) {
                is EntityDBProvider -> {
                    val converter =
                        resolveConverter(queryParams, CoreEntity::class.java)
                    entityProvider.query(queryParams).filterNotNull().map {
                        val t = converter?.convert(it)
                        // A row is kept as the raw CoreEntity when there is no converter or the
                        // converter returns null.
                        t ?: it
                    }
                }
                is EntityPluginFileProvider -> {
                    entityProvider.query(queryParams)
                }
                is EntityFileProvider -> {
                    entityProvider.query(queryParams)
                }
                else -> {
                    emptyList<T>()
                }
            }
            cloudConfig.logger.w(
                "Query[$configCode]", "\n${queryParams}, \n" +
                        "EntityProvider：${entityProvider.javaClass.simpleName}, \n" +
                        "QueryResult：$entities"
            )
            // The cast is unchecked, and the adapter decides what R the list becomes.
            adapter.resolve<T, R>(queryParams, entities as List<T>)
        } catch (e: Exception) {
            cloudConfig.logger.d("Query[$configCode]", "query entities failed , reason is $e")
            // On failure the adapter still runs with an empty list, so callers get its
            // empty-result shape instead of an exception.
            adapter.resolve<T, R>(queryParams, emptyList())
        }
        return result
    }

    companion object {

        fun <T> create(cloudConfig: CloudConfigCtrl, configCode: String,
                       async: Boolean = false
        ): QueryExecutor<T> {
            return if (async) ObservableQueryExecutor(cloudConfig, configCode) else QueryExecutor(
                cloudConfig,
                configCode
            )
        }
    }


}
