/*
 * Builds and runs one query for a single config code: exact and "like" conditions plus an optional
 * default value are gathered by chained calls, and a terminal call runs the query through
 * QueryExecutor. The terminal calls are observe, observeList, queryOne and queryList. Each one
 * records the entity class, and the list variants also record collectionType, on the builder
 * itself. It then checks the default against those types and packs everything into
 * EntityQueryParams with a list of three types. Because collectionType is never cleared, a list
 * call leaves it set for any later call on the same instance.
 */
package com.heytap.nearx.cloudconfig.bean

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.impl.QueryExecutor
import com.heytap.nearx.cloudconfig.observable.Observable
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

class QueryBuilder private constructor(private val cloudConfig: CloudConfigCtrl, private val configCode: String) {

    /**
     * ConcurrentHashMap rejects null keys and values, so putAll with a null entry throws.
     */
    private val queryMap: MutableMap<String, String> = ConcurrentHashMap()
    private val queryLike: MutableMap<String, String> = ConcurrentHashMap()
    private var entityType: Class<*> = Any::class.java
    private var collectionType: Type? = null
    private var defaultValue: Any? = null

    /**
     * A null default skips every check. For lists only the first element is tested: with
     * entityType String, listOf(1) throws, while listOf("a", 1) passes.
     */
    private fun checkDefaultValue() {
        defaultValue?.run {
            if (null != collectionType) {
                if (this !is List<*>) {
                    throw IllegalArgumentException("QueryParams -> DefaultValue Error: $defaultValue must be typeOf $collectionType")
                } else if (this.isNotEmpty()) {
                    // A null first element throws NullPointerException here rather than
                    // IllegalArgumentException.
                    this.first()!!.run {
                        if (!entityType.isAssignableFrom(this.javaClass)) {
                            throw IllegalArgumentException("QueryParams -> DefaultValue Error: $defaultValue must be typeOf List<$entityType>")
                        }
                    }
                }
            } else {
                if (!entityType.isAssignableFrom(this.javaClass)) {
                    throw IllegalArgumentException("QueryParams -> DefaultValue Error: $defaultValue must be typeOf $entityType")
                }
            }
        }
    }

    private fun <R> executeObservable(): Observable<R> {
        val queryExecutor = QueryExecutor.create<Any>(cloudConfig, configCode, true)
        val reifiedType = Observable.javaClass
        // The slots hold the Observable class, then the collection type or else the entity class,
        // then the entity class.
        val listOfT = listOf<Type>(reifiedType, collectionType ?: entityType, entityType)
        val entityQueryParams = EntityQueryParams(configCode, queryMap, queryLike, defaultValue, null, listOfT)
        // Throws NullPointerException if the executor returns null.
        return queryExecutor.queryEntities<Observable<R>>(entityQueryParams)!!
    }

    private fun <R> executeSync(): R? {
        val queryExecutor = QueryExecutor.create<Any>(cloudConfig, configCode)
        val finalEntityType: Type = if (collectionType == null) entityType else collectionType!!
        // With no wrapper, the first two slots both carry the result type, e.g. List for queryList
        // or the entity class for queryOne.
        val listOfT = listOf<Type>(finalEntityType, finalEntityType, entityType)
        val entityQueryParams = EntityQueryParams(configCode, queryMap, queryLike, defaultValue, null, listOfT)
        return queryExecutor.queryEntities<R>(entityQueryParams)
    }

    fun withDefaultValue(value: Any): QueryBuilder {
        this.defaultValue = value
        return this
    }

    /**
     * 创建一个被观察者
     */
    fun <T> observe(entityClass: Class<T>): Observable<T> {
        this.entityType = entityClass
        checkDefaultValue()
        return executeObservable()
    }

    /**
     * 创建一个被观察者
     */
    fun <T> observeList(entityClass: Class<T>): Observable<List<T>> {
        // This stores the java.util.List class, so the result type is checked as a raw List.
        this.collectionType = MutableList::class.java
        this.entityType = entityClass
        checkDefaultValue()
        return executeObservable()
    }

    fun <T> queryOne(entityClass: Class<T>): T? {
        this.entityType = entityClass
        checkDefaultValue()
        return executeSync()
    }

    fun <T> queryList(entityClass: Class<T>): List<T>? {
        this.collectionType = MutableList::class.java
        this.entityType = entityClass
        checkDefaultValue()
        return executeSync()
    }

    fun addQueryCondition(condition: Map<String, String>): QueryBuilder {
        this.queryMap.putAll(condition)
        return this
    }

    fun addLikeCondition(condition: Map<String, String>): QueryBuilder {
        this.queryLike.putAll(condition)
        return this
    }

    companion object {
        /**
         * Being internal, instances can only be created from within this module.
         */
        internal fun create(cloudConfig: CloudConfigCtrl, configCode: String) =
            QueryBuilder(cloudConfig, configCode)
    }

}
