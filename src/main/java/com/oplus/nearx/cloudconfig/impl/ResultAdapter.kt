/*
 * Defines how a config query's QueryParams and optional result list become the caller's return
 * value. Default falls back to the params' own data when the list is null or empty.
 */
package com.oplus.nearx.cloudconfig.impl

import com.oplus.nearx.cloudconfig.bean.QueryParams

interface ResultAdapter {

    companion object {
        // Returns the whole list for List return types, otherwise its first element.
        val Default = object : ResultAdapter {

            // A single value that is not a list is wrapped in a one-element list; null stays null.
            private fun asList(it: Any?): List<*>? =
                if (it != null) (if (it is List<*>) it else listOf(it)) else null

            override fun <ResultT, ReturnT> extractResult(
                queryParams: QueryParams,
                queryList: List<ResultT>?
            ): ReturnT? {
                val list = if (queryList.isNullOrEmpty()) asList(queryParams.data) else queryList
                return (if (List::class.java == queryParams.returnType) {
                    list
                } else {
                    // A null or empty list gives null.
                    list?.getOrNull(0)
                }) as ReturnT?
            }
        }
    }

    fun <ResultT, ReturnT> extractResult(queryParams: QueryParams, queryList: List<ResultT>?): ReturnT?

}
