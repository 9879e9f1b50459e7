/*
 * Singleton Clock that reports wall-clock time in milliseconds; getInstance returns the one
 * instance, which is created when the class loads.
 */
package time.clock;

import clock.Clock;

/**
 * {@link Clock} backed by {@link System#currentTimeMillis()}.
 */
public class SystemClock2 implements Clock {
    private static final SystemClock2 INSTANCE = new SystemClock2();

    private SystemClock2() {
    }

    public static final SystemClock2 getInstance() {
        return INSTANCE;
    }


    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

}
