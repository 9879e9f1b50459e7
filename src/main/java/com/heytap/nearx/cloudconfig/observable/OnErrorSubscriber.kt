package com.heytap.nearx.cloudconfig.observable

/**
 * Describe: 事件回调接口
 */
interface OnErrorSubscriber {
    /**
     * 异常通道回调
     */
    fun onError(e: Throwable)
}
