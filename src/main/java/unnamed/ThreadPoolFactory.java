/*
 * Each create() call builds a separate pool with its own thread counter, so the first thread of
 * every pool is named TExecutor-1.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds the background pool that {@link TaskExecutor} runs its tasks on: as many threads as the
 * device has cores (at least two), idle threads end after 30 s, tasks queue without bound, and
 * the threads are daemons so the pool never keeps the process alive.
 */
public final class ThreadPoolFactory {

    private ThreadPoolFactory() {
    }

    public static ExecutorService create() {
        // E.g. 8 cores give 8 threads, and a single core gives 2.
        int size = Math.max(2, Runtime.getRuntime().availableProcessors());
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, "TExecutor-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        // Core and maximum sizes are equal and the queue has no bound, so tasks beyond size wait
        // in the queue and no extra threads are started.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(size, size, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), factory);
        // Lets even core threads end after 30 s idle, so an unused pool drops to zero threads and
        // starts new ones on the next task.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
