package com.heytap.nearx.cloudconfig.impl

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.bean.EntityQueryParams
import com.heytap.nearx.cloudconfig.observable.Observable
import com.heytap.nearx.cloudconfig.observable.OnSubscribe

/**
 * The query as an Observable: a subscriber gets the current result at once (when there is one)
 * and the new result each time the config is updated, until it is disposed.
 */
internal class ObservableQueryExecutor<T>(
    private val ctrl: CloudConfigCtrl,
    configCode: String
) : QueryExecutor<T>(ctrl, configCode) {

    override fun <R> queryEntities(queryParams: EntityQueryParams, adapter: IDataWrapper): R? {
        var listener: (() -> Unit)? = null
        val observable = Observable.createWithDispose(object : OnSubscribe<Any> {
            override fun subscribe(subscriber: (Any) -> Unit) {
                executeQuery<Any>(queryParams, adapter)?.let(subscriber)
            }
        }) {
            listener?.let { ctrl.removeConfigObserver(configCode, it) }
        }
        listener = {
            executeQuery<Any>(queryParams, adapter)?.let { observable.emit(it) }
            Unit
        }.also { ctrl.addConfigObserver(configCode, it) }
        @Suppress("UNCHECKED_CAST")
        return observable as R
    }
}
