/*
 * A small push-based stream. Each Observable keeps a copy-on-write list of subscribers that emit
 * and notifyError feed directly, and it runs its OnSubscribe callback once per subscribe call. The
 * map, observeOn and subscribeOn methods build a downstream Observable whose OnSubscribe
 * subscribes a forwarding lambda to this one. Disposing the downstream then clears the upstream's
 * subscribers through its onDispose hook.
 */
package com.heytap.nearx.cloudconfig.observable

import java.util.concurrent.CopyOnWriteArrayList

class Observable<T> private constructor(
    private val onSubscribe: OnSubscribe<T>,
    private val onDispose: (() -> Unit)? = null
) {

    companion object {
        /**
         * Null values are dropped silently, so neither emit nor just ever delivers null to a
         * subscriber.
         */
        private fun <T> invokeSubscriber(subscriber: ((T) -> Unit)?, value: T?) {
            if (value != null) {
                subscriber?.invoke(value)
            }
        }

        @JvmOverloads
        fun <T> createWithDispose(onSubscribe: OnSubscribe<T>, onDispose: (() -> Unit)? = null): Observable<T> {
            return Observable(onSubscribe, onDispose)
        }

        fun <T> empty(): Observable<T> {
            return Observable(object : OnSubscribe<T> {
                override fun subscribe(subscriber: (T) -> Unit) {

                }
            })
        }

        fun <T> just(action: () -> T): Observable<T> {
            return Observable(object : OnSubscribe<T> {
                override fun subscribe(subscriber: (T) -> Unit) {
                    invokeSubscriber(subscriber, action.invoke())
                }
            })
        }
    }

    /**
     * Copy-on-write, so emit and notifyError iterate a snapshot while subscribers are added or
     * disposed concurrently.
     */
    private val innerSubscribers: MutableList<Subscriber<T>> = CopyOnWriteArrayList()

    private var subscriberScheduler: Scheduler? = null

    /**
     * Runs onDispose even when the list was already empty, so calling this twice fires the hook
     * twice.
     */
    fun clearSubscribers() {
        innerSubscribers.clear()
        this.onDispose?.invoke()
    }

    /**
     * The unchecked cast lets a mismatched value through here, and it only fails when a subscriber
     * uses it; the Boolean tells the caller whether anyone was listening.
     */
    @Suppress("UNCHECKED_CAST")
    fun emit(result: Any): Boolean {
        innerSubscribers.forEach {
            invokeSubscriber(it, result as T)
        }
        return innerSubscribers.isNotEmpty()
    }

    /**
     * Every registered subscriber receives the error, not only the one whose subscription raised
     * it.
     */
    fun notifyError(e: Throwable) {
        innerSubscribers.forEach {
            it.onError(e)
        }
    }

    /**
     * Registers the subscriber once, ignoring duplicates, and then runs onSubscribe for it; for
     * just(), this delivers the value synchronously before the Disposable is returned.
     */
    fun subscribe(subscriber: Subscriber<T>, once: Boolean = false): Disposable {
        if (!innerSubscribers.contains(subscriber)) {
            innerSubscribers.add(subscriber)
        }
        // Any Exception thrown by onSubscribe is routed to every subscriber's onError instead of
        // propagating to the caller.
        try {
            this.onSubscribe.subscribe(subscriber)
        } catch (e: Exception) {
            notifyError(e)
        }
        val disposable = object : Disposable {
            override fun dispose() {
                synchronized(innerSubscribers) {
                    val index = innerSubscribers.indexOf(subscriber)
                    if (index >= 0) {
                        innerSubscribers.remove(subscriber)
                    }
                }
                // This check runs outside the lock, so onDispose fires whenever the list is seen
                // empty after a removal, including on repeated dispose calls.
                if (innerSubscribers.isEmpty()) {
                    this@Observable.onDispose?.invoke()
                }
            }
        }
        // With once set, a RealSubscriber is handed the disposable. Any other subscriber is
        // disposed immediately, after onSubscribe has already run.
        if (once) {
            if (subscriber is RealSubscriber<*>) {
                subscriber.setDisposable(disposable)
            } else {
                disposable.dispose()
            }
        }
        return disposable
    }

    fun subscribe(subscriber: ((T) -> Unit)): Disposable {
        return subscribe(RealSubscriber(subscriber, null), false)
    }

    fun subscribeWithError(
            subscriber: ((T) -> Unit),
            error: ((Throwable) -> Unit)? = null
    ): Disposable {
        return subscribe(RealSubscriber(subscriber, error), false)
    }

    fun subscribeOn(scheduler: Scheduler): Observable<T> {
        // Each Observable accepts one subscribe scheduler; a second call fails the require with
        // IllegalArgumentException.
        require(subscriberScheduler == null) { "you already had set target scheduler for subscriber!!" }
        subscriberScheduler = scheduler
        return createWithDispose(object : OnSubscribe<T> {
            override fun subscribe(subscriber: (T) -> Unit) {
                // Values hop onto the scheduler, but errors are forwarded on the calling thread
                // and only if the subscriber is a Subscriber.
                subscribeWithError({ result ->
                    subscriberScheduler!!.execute {
                        invokeSubscriber(subscriber, result)
                    }
                }, { error -> (subscriber as? Subscriber<*>)?.onError(error) })
            }
        }) {
            clearSubscribers()
        }
    }

    fun <R> map(transformer: ((T) -> R)): Observable<R> {
        val observable = createWithDispose(object : OnSubscribe<R> {
            override fun subscribe(subscriber: (R) -> Unit) {
                subscribeWithError({ result ->
                    val transformerResult = transformer(result)
                    invokeSubscriber(subscriber, transformerResult)
                }, { error -> (subscriber as? Subscriber<*>)?.onError(error) })
            }
        }, { clearSubscribers() })
        // Copies this observable's subscribe scheduler onto the new one, which then rejects its
        // own subscribeOn call.
        if (subscriberScheduler != null) {
            observable.subscribeOn(subscriberScheduler!!)
        }
        return observable
    }

    // 在指定的 scheduler 上分发结果
    fun observeOn(scheduler: Scheduler): Observable<T> {
        val observable = createWithDispose(object : OnSubscribe<T> {
            override fun subscribe(subscriber: (T) -> Unit) {
                subscribeWithError({ result ->
                    scheduler.execute {
                        invokeSubscriber(subscriber, result)
                    }
                }, { error -> (subscriber as? Subscriber<*>)?.onError(error) })
            }
        }, { clearSubscribers() })
        if (subscriberScheduler != null) {
            observable.subscribeOn(subscriberScheduler!!)
        }
        return observable
    }

    fun subscribeAndAutoDispose(subscriber: ((T) -> Unit)): Disposable {
        return subscribe(RealSubscriber(subscriber, null), true)
    }

    fun subscribeAndAutoDisposeWithError(
            subscriber: ((T) -> Unit),
            error: ((Throwable) -> Unit)? = null
    ): Disposable {
        return subscribe(RealSubscriber(subscriber, error), true)
    }
}
