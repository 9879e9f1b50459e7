package com.heytap.nearx.cloudconfig.proxy

import com.heytap.nearx.cloudconfig.bean.EntityQueryParams
import com.heytap.nearx.cloudconfig.util.parameterError
import java.lang.reflect.Method

/**
 * Puts one argument of a service method call into the query.
 */
abstract class ParameterHandler<T> {

    abstract fun apply(params: EntityQueryParams, value: T?)

    /** @Default: the value returned when the query finds nothing. */
    class DefaultValue<T>(private val method: Method, private val p: Int) : ParameterHandler<T>() {
        override fun apply(params: EntityQueryParams, value: T?) {
            params.defaultValue = value
        }
    }

    /** @QueryName: column fieldName equals the argument; a null argument adds no condition. */
    class QueryName<T>(private val method: Method, private val p: Int, private val fieldName: String) : ParameterHandler<T>() {
        override fun apply(params: EntityQueryParams, value: T?) {
            if (value != null) {
                params.queryMap[fieldName] = value.toString()
            }
        }
    }

    /** @QueryMap: each entry is an equality condition. */
    class QueryMap<T>(private val method: Method, private val p: Int) : ParameterHandler<T>() {
        override fun apply(params: EntityQueryParams, value: T?) {
            toConditions(method, p, value).forEach { (k, v) -> params.queryMap[k] = v }
        }
    }

    /** @QueryLike: each entry is a LIKE condition. */
    class QueryLike<T>(private val method: Method, private val p: Int) : ParameterHandler<T>() {
        override fun apply(params: EntityQueryParams, value: T?) {
            toConditions(method, p, value).forEach { (k, v) -> params.queryLike[k] = v }
        }
    }

    companion object {
        private fun toConditions(method: Method, p: Int, value: Any?): Map<String, String> {
            val map = value as? Map<*, *> ?: throw parameterError(method, p, "Query map was null.")
            return map.entries.associate { (k, v) ->
                if (k == null || v == null) throw parameterError(method, p, "Query map contained a null key or value.")
                k.toString() to v.toString()
            }
        }
    }
}
