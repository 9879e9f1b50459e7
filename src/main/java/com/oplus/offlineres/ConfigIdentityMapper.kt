/*
 * Identity function over QueryBuilder: returns the very instance it receives, with no copying or
 * changes.
 */
package com.oplus.offlineres

import com.heytap.nearx.cloudconfig.bean.QueryBuilder

/**
 * 恒等映射：原样返回传入的云控配置对象。
 */
object ConfigIdentityMapper : (QueryBuilder) -> QueryBuilder {
    override fun invoke(cloudQuery: QueryBuilder): QueryBuilder =
        cloudQuery
}
