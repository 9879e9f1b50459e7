/*
 * Implements a small push-based observable: each Observable2 pairs an ObservableSource that
 * produces values with a list of subscribers that emitNext and dispatchError push to. The map,
 * observeOn and subscribeOn operators return a new Observable2. That observable's source
 * subscribes upstream through subscribeWithError, transforms or reschedules each value, and
 * forwards errors to the downstream subscriber when it is a Subscriber. The derived observable's
 * onDispose calls dispose2 on the upstream instance, so releasing it clears the upstream
 * subscribers and runs the upstream's own onDispose in turn.
 */
package com.oplus.nearx.cloudconfig.observable

import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A minimal observable stream: a data source plus the subscribers it delivers to.
 */
class Observable2<T> private constructor(
// 产生数据的源
    private val onSubscribe: ObservableSource<T>,
    private val onDispose: (() -> Unit)? = null
) {

    /**
     * Set by subscribeOn, which throws if this is already non-null, so it can be assigned at most
     * once per instance.
     */
    private var scheduler: Scheduler2? = null

    // 观察者集合
    private val innerSubscribers: MutableList<Subscriber<T>> = CopyOnWriteArrayList()

    /**
     * Clears the subscribers first and then runs onDispose; for a derived observable this disposes
     * the next observable upstream.
     */
    internal fun dispose2() {
        innerSubscribers.clear()
        onDispose?.invoke()
    }

// 发射数据
    @Suppress("UNCHECKED_CAST")
    internal fun emitNext(result: Any): Boolean {
        // The cast to T is unchecked, so a wrong type only fails inside the subscriber. The result
        // is true when subscribers remain after delivery, letting the caller tell whether anyone
        // received the value.
        innerSubscribers.forEach {
            deliver(it, result as T)
        }
        return innerSubscribers.isNotEmpty()
    }

    /**
     * 对数据进行转换。
     */
    fun <R> map(transformer: (T) -> R): Observable2<R> {
        val observable = create<R>(object : ObservableSource<R> {
            override fun subscribe(subscriber: (R) -> Unit) {
                // Each downstream subscription opens its own upstream subscription, so the
                // transformer runs once per value per subscriber, and a null result from it is
                // dropped by deliver.
                this@Observable2.subscribeWithError(
                    {
                        deliver(subscriber, transformer(it))
                    },
                    { error -> (subscriber as? Subscriber<*>)?.onError(error) }
                )
            }
        }) {
            dispose2()
        }

        this@Observable2.scheduler?.apply {
            observable.subscribeOn(this)
        }

        return observable
    }

    fun observeOn(scheduler: Scheduler2): Observable2<T> { // observer 的线程切换 ：shangyou发射数据
        val observable = create(object : ObservableSource<T> {
            override fun subscribe(subscriber: (T) -> Unit) {
                this@Observable2.subscribeWithError(
                    {
                        // A worker is requested from the scheduler for every value, and delivery
                        // runs inside the scheduled Callable rather than on the emitting thread.
                        scheduler.worker().schedule(Callable {
                            deliver(subscriber, it) // worker里面的call执行
                        })
                    },
                    { error -> (subscriber as? Subscriber<*>)?.onError(error) }
                )
            }
        }) {
            dispose2()
        }

        this.scheduler?.let {
            observable.subscribeOn(it)
        }

        return observable
    }

    internal fun dispatchError(error: Throwable) {
        innerSubscribers.forEach {
            it.onError(error)
        }
    }

    /**
     * 订阅
     */
    fun subscribeInner(
        subscriber: Subscriber<T>,
        once: Boolean = false
    ): Disposable2 {
        // The same subscriber is registered only once, so emitNext never delivers to it twice, but
        // the source still runs again for every call.
        if (!innerSubscribers.contains(subscriber)) {
            innerSubscribers.add(subscriber)
        }

        try {
            // The source runs synchronously here, before the disposable exists. Its exceptions go
            // to every registered subscriber, not only the new one.
            onSubscribe.subscribe(subscriber)
        } catch (e: Exception) {
            dispatchError(e)
        }

        val disposable = object : Disposable2 {
            override fun dispose() {

                // With two subscribers, the first dispose leaves one and does nothing more, while
                // the second empties the list and triggers onDispose.
                synchronized(innerSubscribers) {
                    if (innerSubscribers.indexOf(subscriber) >= 0) {
                        innerSubscribers.remove(subscriber)
                    }
                }

                if (innerSubscribers.isEmpty()) {
                    onDispose?.invoke()
                }
            }
        }
        // A SafeSubscriber receives the disposable so it can release itself later. Any other
        // subscriber is removed at once, after the source has already delivered to it.
        if (once) {
            // 仅执行一次
            if (subscriber is SafeSubscriber) {
                subscriber.setDisposable(disposable)
            } else {
                disposable.dispose() // 移除订阅关系
            }
        }
        // 返回的disposable是subscribeInner里面创建的
        return disposable
    }

    fun subscribeNext(subscriber: (T) -> Unit): Disposable2 {
        return subscribeInner(SafeSubscriber(subscriber, null))
    }

    fun subscribeWithError(
        subscriber: (T) -> Unit,
        errorListener: ((Throwable) -> Unit)? = null
    ): Disposable2 {
        return subscribeInner(SafeSubscriber(subscriber, errorListener))
    }

    fun subscribeOn(scheduler: Scheduler2): Observable2<T> {
        if (this.scheduler != null) {
            throw IllegalArgumentException("you already had set target scheduler for subscriber!!")
        }

        this.scheduler = scheduler
        return create(object : ObservableSource<T> {
            override fun subscribe(subscriber: (T) -> Unit) {
                this@Observable2.subscribeWithError(
                    {
                        // The scheduler is read when each value arrives rather than when the
                        // subscription is made.
                        this@Observable2.scheduler?.apply {
                            worker()?.schedule(Callable<Unit> {
                                deliver(subscriber, it) // 分发数据在Scheduler指定的线程发射数据
                            })
                        }
                    },
                    { error -> (subscriber as? Subscriber<*>)?.onError(error) }
                )
            }
        }) {
            dispose2()
        }
    }

    fun subscribeAuto(subscriber: (T) -> Unit): Disposable2 {
        return subscribeInner(SafeSubscriber(subscriber, null), true)
    }

    fun subscribeAutoWithError(
        subscriber: (T) -> Unit,
        errorListener: ((Throwable) -> Unit)? = null
    ): Disposable2 {
        return subscribeInner(SafeSubscriber(subscriber, errorListener), true)
    }

    companion object {
        private class ActionSubscribe<T>(private val action: () -> T) :
            ObservableSource<T> {
            /**
             * The action runs once per subscription, synchronously inside subscribeInner.
             */
            override fun subscribe(subscriber: (T) -> Unit) {
                deliver(subscriber, action())
            }
        }

        /**
         * Never delivers anything, so subscribers only see values pushed later through emitNext.
         */
        private class EmptySubscribe<T> : ObservableSource<T> {
            override fun subscribe(subscriber: (T) -> Unit) {}
        }

        @JvmOverloads // 产生数据的源
        fun <T> create(onSubscribe: ObservableSource<T>, onDispose: (() -> Unit)? = null) = Observable2(onSubscribe, onDispose)

        fun <T> empty() = Observable2(EmptySubscribe<T>())

        fun <T> fromAction(action: () -> T): Observable2<T> =
            Observable2(ActionSubscribe(action))

        // Null results are not delivered.
        private fun <T> deliver(subscriber: ((T) -> Unit)?, result: T) {
            // A null value never reaches the subscriber, so a source or transformer returning null
            // produces no callback.
            if (result != null) {
                subscriber?.invoke(result)
            }
        }
    }
}
