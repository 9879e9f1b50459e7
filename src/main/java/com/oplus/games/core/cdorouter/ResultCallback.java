package com.oplus.games.core.cdorouter;

/**
 * The interface Result callback.
 */
public interface ResultCallback<T> {

    /**
     * On success.
     *
     * @param result the result
     */
    void onSuccess(T result);

    /**
     * On fail.
     *
     * @param t the t
     */
    void onFailure(T t);
}
