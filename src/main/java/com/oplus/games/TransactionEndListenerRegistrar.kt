/*
 * Forwards listeners registered through ListenerRegistrar to DomainApiProxy.requestAnnotations
 * with the key "2", but only when the object is a TransactionEndListener; any other object is
 * silently ignored.
 */
package com.oplus.games

import com.nearme.transaction.TransactionEndListener
import com.oplus.games.explore.remote.DomainApiProxy
import registrar.ListenerRegistrar

/**
 * 事务结束监听器注册器
 * 将传入的事务结束监听器交给 DomainApiProxy 处理
 */
class TransactionEndListenerRegistrar : ListenerRegistrar {
    /**
     * 实现接口方法，仅处理 TransactionEndListener 类型的监听器
     *
     * @param listenner 需要注册的事务结束监听器
     */
    override fun registerListener(listenner: Any) {
        if (listenner is TransactionEndListener) {
            DomainApiProxy.requestAnnotations("2", listenner);
        }
    }
}
