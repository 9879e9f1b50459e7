package com.nearme.transaction;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the maker's platform library: a transaction listener whose callbacks run on the
 * main thread.
 */
public abstract class TransactionUIListener<T> implements TransactionListener<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public final void onTransactionSuccess(final int type, final int id, final int code, final T result) {
        MAIN.post(() -> onTransactionSuccessUI(type, id, code, result));
    }

    @Override
    public final void onTransactionFailed(final int type, final int id, final int code, final Object failedReason) {
        MAIN.post(() -> onTransactionFailedUI(type, id, code, failedReason));
    }

    protected abstract void onTransactionSuccessUI(int type, int id, int code, T result);

    protected abstract void onTransactionFailedUI(int type, int id, int code, Object failedReason);
}
