package com.nearme.network;

import com.nearme.network.internal.NetWorkError;
import com.nearme.transaction.TransactionUIListener;

/**
 * Stand-in for the maker's network library: a transaction listener that gets the answer, or the
 * error, on the main thread.
 */
public abstract class NetworkResponseListener<T> extends TransactionUIListener<T> {

    public abstract void onResponse(T result);

    public abstract void onErrorResponse(NetWorkError error);

    @Override
    protected void onTransactionSuccessUI(int type, int id, int code, T result) {
        onResponse(result);
    }

    @Override
    protected void onTransactionFailedUI(int type, int id, int code, Object failedReason) {
        if (failedReason instanceof NetWorkError) {
            onErrorResponse((NetWorkError) failedReason);
        } else if (failedReason instanceof Throwable) {
            onErrorResponse(new NetWorkError((Throwable) failedReason));
        } else {
            onErrorResponse(null);
        }
    }
}
