/*
 * getInstance lazily builds one shared set, and callers pick diskIO, networkIO or mainThread to
 * run a Runnable there.
 */
package com.platform.usercenter.basic.core.mvvm;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The account centre's executors: one thread for disk work, a pool for network calls, and the main
 * thread.
 */
public class AppExecutors {
    /**
     * Volatile, so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile AppExecutors sInstance;

    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;

    private AppExecutors() {
        // One thread, so disk tasks run one at a time in the order submitted.
        diskIO = Executors.newSingleThreadExecutor();
        // At most three network calls run at once; a fourth waits in the pool's queue.
        networkIO = Executors.newFixedThreadPool(3);
        mainThread = new MainThreadExecutor();
    }

    public static AppExecutors getInstance() {
        if (sInstance == null) {
            synchronized (AppExecutors.class) {
                if (sInstance == null) {
                    sInstance = new AppExecutors();
                }
            }
        }
        return sInstance;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // Always posts, even from the main thread, so the command runs later and never inline.
            mainThreadHandler.post(command);
        }
    }
}
