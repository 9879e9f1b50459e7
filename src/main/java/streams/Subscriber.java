/*
 * Declares the callbacks a consumer implements: subscription handoff, each item, an error, and
 * completion.
 */
package streams;

public interface Subscriber<T> {

    void onSubscribe(Subscription s);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();
}
