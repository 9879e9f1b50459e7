/*
 * Wraps a result callback and an optional error callback, and disposes the attached Disposable
 * after delivering either one, so once setDisposable has run the subscription ends after its first
 * event.
 */
package com.heytap.nearx.cloudconfig.observable

/**
 * Describe: 订阅者实现类，回调结果或异常后取消订阅
 */
class RealSubscriber<T>(private val subscriber: (T) -> Unit,
                        private val error: ((Throwable) -> Unit)?) : Subscriber<T> {

    private var disposable: Disposable? = null


    fun setDisposable(disposable: Disposable) {
        this.disposable = disposable
    }

    fun onNext(result: T) {
        subscriber(result)

        disposable?.dispose()
    }

    override fun invoke(t: T) {
        onNext(t);
    }

    override fun onError(e: Throwable) {

        error?.invoke(e)
        disposable?.dispose()
    }


}
