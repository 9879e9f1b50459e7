package com.oplus.offlineres

import com.oplus.nearx.cloudconfig.bean.k

/**
 * 恒等映射：原样返回传入的云控配置对象。
 */
object ConfigIdentityMapper : (k) -> k {
    /**
     * Returns the same instance it receives; no copy or conversion happens.
     */
    override fun invoke(cloudQuery: k): k =
        cloudQuery
}
