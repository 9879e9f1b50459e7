/*
 * Runs tasks one at a time, in posting order, on a single background-priority HandlerThread
 * started by the constructor. That thread's looper also carries the heartbeat cycle.
 */
package com.heytap.jsbridge;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import java.util.concurrent.Executor;

public class WorkerExecutor implements Executor {

    private final Handler handler;

    public WorkerExecutor() {
        HandlerThread thread = new HandlerThread("js_bridge_worker", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        JsBridgeUtils.startHeartbeat(thread.getLooper());

        handler = new Handler(thread.getLooper());
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
