/*
 * Declares a source of T that accepts a subscriber for T or any supertype of T.
 */
package streams;

public interface Publisher<T> {

    void subscribe(Subscriber<? super T> p);
}
