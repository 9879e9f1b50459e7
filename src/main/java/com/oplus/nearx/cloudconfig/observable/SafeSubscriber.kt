/*
 * Wraps a result callback and an optional error callback. After either one runs, the disposable
 * set through setDisposable, if any, is disposed.
 */
package com.oplus.nearx.cloudconfig.observable

class SafeSubscriber<T>(
    private val subscriber: (T) -> Unit,
    private val error: ((Throwable) -> Unit)?
) : Subscriber<T> {

    private var disposable: Disposable2? = null

    fun setDisposable(disposable: Disposable2) {
        this.disposable = disposable
    }

    override fun invoke(result: T) {
        subscriber(result)
        disposable?.dispose()
    }

    override fun onError(e: Throwable) {
        error?.invoke(e)
        disposable?.dispose()
    }
}
