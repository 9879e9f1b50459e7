package com.heytap.epona;

import com.heytap.epona.internal.RealCall;
import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Transfer Dispatcher.
 * <p>
 * Dispatches the asynchronous transfer calls onto a thread pool.
 */
public class TransferDispatcher {
    /**
     * Cap on calls handed to the pool at once. Calls beyond it wait in readyAsyncCalls.
     */
    private final int maxRequests = 64;
    private ExecutorService executorService;
    // Ready Async Calls. Used for waiting for an idle thread.
    private ArrayDeque<RealCall.AsyncCall> readyAsyncCalls;
    // Running Async Calls. Calls currently handed to the thread pool.
    private ArrayDeque<RealCall.AsyncCall> runningAsyncCalls;

    public TransferDispatcher() {
        executorService = getExecutorService();
        readyAsyncCalls = new ArrayDeque<>();
        runningAsyncCalls = new ArrayDeque<>();
    }

    private ThreadFactory createThreadFactory(final String threadName, final Boolean daemon) {
        return r -> newThread(threadName, daemon, r);
    }

    private synchronized ExecutorService getExecutorService() {
        if (executorService == null) {
            // No core threads and a SynchronousQueue: each execute reuses an idle thread or starts
            // a new one. Idle threads end after 60 seconds, so maxRequests is the only limit.
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L,
                TimeUnit.SECONDS, new SynchronousQueue<>(),
                createThreadFactory("Epona Route", false));
        }
        return executorService;
    }

    private static Thread newThread(String name, Boolean daemon, Runnable r) {
        Thread thread = new Thread(r, name);
        thread.setDaemon(daemon);
        return thread;
    }

    /**
     * Moves ready calls into free running slots in queue order, stopping once maxRequests are
     * running.
     */
    private synchronized void promoteCalls() {
        if (runningAsyncCalls.size() >= maxRequests) {
            return;
        }

        if (readyAsyncCalls.isEmpty()) {
            return;
        }

        for (RealCall.AsyncCall call : readyAsyncCalls) {
            runningAsyncCalls.add(call);
            executorService.execute(call);
            readyAsyncCalls.remove(call);
            if (runningAsyncCalls.size() >= maxRequests) {
                return;
            }
        }
    }

    /**
     * Enqueue a call. If too many calls are running, it waits for an idle thread of the thread pool.
     *
     * @param call the transfer call.
     */
    public synchronized void enqueue(RealCall.AsyncCall call) {
        // Below the cap the call starts at once; otherwise it waits for promoteCalls.
        if (runningAsyncCalls.size() < maxRequests) {
            runningAsyncCalls.add(call);
            executorService.execute(call);
        } else {
            readyAsyncCalls.add(call);
        }
    }

    /**
     * Notify dispatcher a call has been finished.
     *
     * @param asyncCall transfer call.
     */
    public void finished(RealCall.AsyncCall asyncCall, boolean removed) {
        // If removed is false, the call goes back to the tail of the ready queue. The lock is
        // released before promoteCalls, which takes it again.
        synchronized (this) {
            runningAsyncCalls.remove(asyncCall);
            if (!removed) {
                readyAsyncCalls.add(asyncCall);
            }
        }
        promoteCalls();
    }

    // Package protected.
    // Prepare the call.
    RealCall newCall(Request request) {
        return RealCall.newCall(this, request);
    }

    public void onCallStarted(RealCall call) {
    }

    public void onCallFinished(RealCall call) {
    }
}
