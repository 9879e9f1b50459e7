package scheduling;

import com.nearme.scheduler.ISchedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the maker's platform library's schedulers: io() is a pool of four threads taking
 * queued transactions by priority; newThread() starts a thread per task.
 */
public class SchedulersImpl implements ISchedulers {

    private final AtomicInteger count = new AtomicInteger();
    private final ThreadFactory factory = r -> {
        Thread t = new Thread(r, "transaction-" + count.incrementAndGet());
        t.setDaemon(true);
        return t;
    };
    private final Executor io = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<>(), factory);
    private final Executor newThread = command -> factory.newThread(command).start();

    @Override
    public Executor io() {
        return io;
    }

    @Override
    public Executor newThread() {
        return newThread;
    }
}
