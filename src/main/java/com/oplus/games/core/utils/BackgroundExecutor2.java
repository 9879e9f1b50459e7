/*
 * Hands work to one cached thread pool that all callers share, or to a handler on the main thread.
 * execute, post and runInBackground all queue on that same pool.
 */
package com.oplus.games.core.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work on one shared background pool, or posts it back to the main thread. */
public final class BackgroundExecutor2 {

    /**
     * The cached pool starts a new thread when none is idle and reuses idle ones, so queued tasks
     * don't wait on each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BackgroundExecutor2() {
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void post(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        // On the main thread the runnable runs at once, before runOnMain returns. On any other
        // thread it is queued behind the main looper's pending messages.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
