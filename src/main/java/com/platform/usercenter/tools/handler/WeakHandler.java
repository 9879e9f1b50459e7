package com.platform.usercenter.tools.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A handler that holds its real handler weakly: a pending message does not keep the real
 * handler's owner alive, and once that is gone its messages are dropped.
 */
public abstract class WeakHandler<T> extends Handler {
    private final WeakReference<T> mRealHandler;

    public WeakHandler(Looper looper, T realHandler) {
        super(looper);
        mRealHandler = new WeakReference<>(realHandler);
    }

    @Override
    public void handleMessage(Message msg) {
        T realHandler = mRealHandler.get();
        if (realHandler != null) {
            handleMessage(msg, realHandler);
        }
    }

    protected abstract void handleMessage(Message msg, T realHandler);
}
