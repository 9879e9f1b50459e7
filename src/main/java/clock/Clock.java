package clock;

/**
 * A source of the current time, so that callers can be handed another clock.
 */
public interface Clock {

    long currentTimeMillis();
}
