package com.heytap.nearx.cloudconfig.observable

/**
 *
 *Describe: 供来自Observable 的订阅操作
 */
interface OnSubscribe<T> {
    /**
     * 订阅操作
     */
    fun subscribe(subscriber: (T) -> Unit)
}
