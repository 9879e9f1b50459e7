/*
 * Collects exact-match and like-match conditions and an optional default value, then turns them
 * into a QueryParams that is run by a ConfigQuery from ConfigQuery.FACTORY. One of four terminal
 * calls (observe, observeList, queryOne, queryList) sets the entity and collection types, checks
 * the default against them, and runs the query. Conditions build up in two concurrent maps across
 * chained calls. collectionType is never reset to null, so once a list call has run, later calls
 * on the same builder still see List. The observe paths create the query with an extra true flag
 * and return an Observable2, while the query paths return the value directly.
 */
package com.oplus.nearx.cloudconfig.bean

import com.oplus.nearx.cloudconfig.CloudConfig
import com.oplus.nearx.cloudconfig.impl.ConfigQuery
import com.oplus.nearx.cloudconfig.observable.Observable2
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

class QueryBuilder private constructor(
    private val cloudConfig: CloudConfig,
    private val configCode: String
) {

    private val TAG = "QueryBuild"
    private val queryMap: MutableMap<String, String> = ConcurrentHashMap()
    private val queryLike: MutableMap<String, String> = ConcurrentHashMap()
    private var entityType: Class<*>
    private var defaultValue: Any? = null
    private var collectionType: Type? = null

    companion object {
        fun create(cloudConfig: CloudConfig, configCode: String): QueryBuilder {
            return QueryBuilder(cloudConfig, configCode)
        }
    }

    init {
        // Any::class.java is the placeholder until a terminal call stores the caller's entity
        // class.
        entityType = Any::class.java
    }

    /**
     * Only logs errors and never throws or clears the value, so a mismatched default still reaches
     * QueryParams.
     */
    private fun checkDefaultValue() {
        defaultValue?.let {
            val collectionType = this.collectionType
            if (collectionType != null) {
                if (it !is List<*>) {
                    cloudConfig.logger().error(
                        TAG,
                        "QueryParams -> DefaultValue Error: $defaultValue must be typeOf $collectionType"
                    )
                }
                // Only the first element is checked: listOf("a", 1) passes for String, and an
                // empty list passes.
                val subValue = (it as? List<*>)?.firstOrNull()
                // A null first element gives a null javaClass, which is not true, so the error is
                // logged.
                if ((it as? List<*>)?.isNotEmpty() == true && subValue?.javaClass?.let { c -> entityType.isAssignableFrom(c) } != true) {
                    cloudConfig.logger().error(
                        TAG,
                        "QueryParams -> DefaultValue Error: $defaultValue must be typeOf List<$entityType>"
                    )
                }
            } else {
                // Boxed values count as subclasses, so entity Number with default 5 (an Integer)
                // passes.
                if (entityType.isAssignableFrom(it.javaClass).not()) {
                    cloudConfig.logger().error(
                        TAG,
                        "QueryParams -> DefaultValue Error: $defaultValue must be typeOf $entityType"
                    )
                }
            }
        }
    }

    /**
     * The first entry in the type list comes from Observable2, where executeQuery repeats the
     * collection-or-entity type instead.
     */
    private fun <R> buildObservable(): Observable2<R>? {
        val query = ConfigQuery.FACTORY.create(cloudConfig, configCode, true)
        return query.execute<R>(
            QueryParams(
                configCode, queryMap, queryLike, defaultValue,
                null,
                listOf(
                    Observable2.javaClass,
                    collectionType ?: entityType,
                    entityType
                )
            )
        ) as Observable2<R>?
    }

    private fun <R> executeQuery(): R? {
        val query = ConfigQuery.FACTORY.create(cloudConfig, configCode)
        // The unchecked cast means a wrong R only fails later, at the caller's use site.
        return query.execute<R>(
            QueryParams(
                configCode, queryMap, queryLike, defaultValue,
                null,
                listOf(
                    (collectionType ?: entityType),
                    (collectionType ?: entityType),
                    entityType
                )
            )
        ) as R
    }

    /**
     * Takes effect only if called before a terminal call, because that call reads defaultValue.
     */
    fun setDefaultValue(defaultValue: Any): QueryBuilder {
        this.defaultValue = defaultValue
        return this
    }

    fun <T> observe(entityClass: Class<T>): Observable2<T>? {
        this.entityType = entityClass
        checkDefaultValue()
        return buildObservable()
    }

    fun <T> observeList(entityClass: Class<T>): Observable2<List<T>>? {
        this.collectionType = List::class.java
        this.entityType = entityClass
        checkDefaultValue()
        return buildObservable()
    }

    fun <T> queryOne(entityClass: Class<T>): T? {
        this.entityType = entityClass
        checkDefaultValue()
        return executeQuery()
    }

    fun <T> queryList(entityClass: Class<T>): List<T>? {
        this.collectionType = List::class.java
        this.entityType = entityClass
        checkDefaultValue()
        return executeQuery()
    }

    fun addCondition(condition: Map<String, String>): QueryBuilder {
        // Keys that are already present are overwritten by the new map's values.
        queryMap.putAll(condition)
        return this
    }

    fun addLikeCondition(condition: Map<String, String>): QueryBuilder {
        queryLike.putAll(condition)
        return this
    }

}
