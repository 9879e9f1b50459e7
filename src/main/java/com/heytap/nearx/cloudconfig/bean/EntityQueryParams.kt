package com.heytap.nearx.cloudconfig.bean

import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

/**
 * One query of a config: equality conditions (queryMap), LIKE conditions (queryLike), the value
 * when nothing matches, extras for adapters, and the types involved: [return type, result type
 * (entity or List), entity type].
 */
class EntityQueryParams(
    val configId: String,
    val queryMap: MutableMap<String, String> = ConcurrentHashMap(),
    val queryLike: MutableMap<String, String> = ConcurrentHashMap(),
    var defaultValue: Any? = null,
    val fieldMap: MutableMap<String, String>? = null,
    val genericTypes: List<Type> = emptyList()
) {
    val configCode: String get() = configId

    val extras: MutableMap<String, String> = ConcurrentHashMap()

    fun queryParams(): MutableMap<String, String> = queryMap

    fun returnType(): Type? = genericTypes.getOrNull(1)

    fun entityType(): Type? = genericTypes.getOrNull(2)

    fun addQueryParam(key: String, value: String) {
        extras[key] = value
    }

    fun putExtra(key: String, value: String) {
        extras[key] = value
    }

    fun areaHost(): String = extras["areaHost"] ?: ""

    override fun toString(): String =
        "EntityQueryParams(configId=$configId, queryMap=$queryMap, queryLike=$queryLike, default=$defaultValue, types=$genericTypes)"
}
