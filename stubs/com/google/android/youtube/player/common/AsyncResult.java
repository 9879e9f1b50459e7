// Stand-in for the YouTube embed library (com.google.android.youtube.player, not served): a value that
// arrives later, with listeners told once it is set.
package com.google.android.youtube.player.common;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class AsyncResult<T> {

    public interface Listener<T> {
        void onResult(T result);
    }

    private T value;
    private boolean done;
    private final List<Listener<T>> listeners = new ArrayList<>();

    public synchronized T get() {
        return value;
    }

    public boolean isDone() {
        return done;
    }

    public void addListener(Runnable runnable, Executor executor) {
        addListener(result -> executor.execute(runnable));
    }

    public void addListener(Listener<T> listener) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                return;
            }
        }
        listener.onResult(value);
    }

    public synchronized void removeListener(Listener<T> listener) {
        listeners.remove(listener);
    }

    public void set(T result) {
        List<Listener<T>> toCall;
        synchronized (this) {
            value = result;
            done = true;
            toCall = new ArrayList<>(listeners);
        }
        for (Listener<T> listener : toCall) {
            listener.onResult(result);
        }
    }
}
