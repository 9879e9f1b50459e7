/*
 * Source that takes a plain function as subscriber for values of T.
 */
package com.oplus.nearx.cloudconfig.observable

interface ObservableSource<T> {
    fun subscribe(subscriber: (T) -> Unit)
}
