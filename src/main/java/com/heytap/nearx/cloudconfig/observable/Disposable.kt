package com.heytap.nearx.cloudconfig.observable

/**
 * Describe: 可取消的订阅
 */
interface Disposable {
    /**
     * 取消订阅
     */
    fun dispose()
}
