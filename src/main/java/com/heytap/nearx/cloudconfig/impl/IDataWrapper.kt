/*
 * Turns the list of query results into the caller's declared return type. The built-in Default
 * falls back to the query's default value when there are no results. It returns the whole list for
 * List return types and the first element otherwise.
 */
package com.heytap.nearx.cloudconfig.impl

import com.heytap.nearx.cloudconfig.bean.EntityQueryParams

interface IDataWrapper {

    fun <ResultT, ReturnT> resolve(queryParams: EntityQueryParams, queryList: List<ResultT>?): ReturnT?

    companion object {

        internal val Default: IDataWrapper = object : IDataWrapper {

            // Wraps a non-list value in a one-element list; null stays null and lists pass through
            // unchanged.
            private fun asList(value: Any?): List<*>? {
                return value?.run { this as? List<*> ?: listOf(this) }
            }

            override fun <ResultT, ReturnT> resolve(
                queryParams: EntityQueryParams,
                queryList: List<ResultT>?
            ): ReturnT? {
                var list: List<ResultT>? = queryList
                // A null or empty result falls back to the default value, so a default of 5
                // becomes listOf(5).
                if (list.isNullOrEmpty())
                    list = asList(queryParams.defaultValue) as List<ResultT>?

                val typedResult = if (List::class.java == queryParams.returnType()) {
                    list
                } else if (list.isNullOrEmpty()) null else list[0]
                return typedResult as ReturnT?
            }
        }
    }
}
