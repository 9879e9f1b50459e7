package com.nearme.common.util;

/**
 * Stand-in for the maker's platform library (com.nearme.common.util.Singleton): a lazily created,
 * thread-safe single instance, made once from the first parameter given.
 */
public abstract class Singleton<T, P> {
    private volatile T instance;

    protected abstract T create(P param);

    public final T getInstance(P param) {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create(param);
                }
            }
        }
        return instance;
    }
}
