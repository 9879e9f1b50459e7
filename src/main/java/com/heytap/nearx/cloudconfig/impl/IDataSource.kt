/*
 * Defines a source that runs an entity query, sync or async, taking an IDataWrapper to shape the
 * result.
 */
package com.heytap.nearx.cloudconfig.impl

import java.lang.reflect.Type

interface IDataSource<ResultT> {

    fun <ReturnT> execute(
        isAsync: Boolean,
        entityType: Type,
        args: Array<Any>,
        adapter: IDataWrapper
    ): ReturnT?

}
