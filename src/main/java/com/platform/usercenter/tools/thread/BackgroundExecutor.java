package com.platform.usercenter.tools.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** One worker thread for the account centre's small background writes. */
public final class BackgroundExecutor {
    private static final Executor WORK = Executors.newSingleThreadExecutor();

    private BackgroundExecutor() {
    }

    public static Executor getWorkExecutor() {
        return WORK;
    }
}
