package streams;

/**
 * The link between one {@link Publisher} and one {@link Subscriber}: the subscriber asks for
 * items through it, or cancels.
 */
public interface Subscription {

    void request(long n);

    void cancel();
}
