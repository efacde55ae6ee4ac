package app.coroutines.core;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The app's own coroutine scheduler: a named thread pool running each block as a task. */
public final class c_2 implements Executor {
    private final ThreadPoolExecutor pool;

    public c_2(int corePoolSize, int maxPoolSize, String name, long keepAliveTime) {
        AtomicInteger count = new AtomicInteger();
        this.pool = new ThreadPoolExecutor(corePoolSize, Math.max(corePoolSize, maxPoolSize), keepAliveTime,
                TimeUnit.NANOSECONDS, new LinkedBlockingQueue<>(),
                runnable -> {
                    Thread thread = new Thread(runnable, name + "-worker-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                });
        this.pool.allowCoreThreadTimeOut(true);
    }

    /** Runs the block on a worker; tail dispatch makes no difference to the order here. */
    public void b(Runnable block, c2.l context, boolean tailDispatch) {
        pool.execute(new RunnableTask(block, System.nanoTime(), context));
    }

    public static void c(c_2 scheduler, Runnable block, boolean tailDispatch, int mask) {
        scheduler.b(block, k.h, tailDispatch);
    }

    @Override
    public void execute(Runnable command) {
        b(command, k.h, false);
    }
}
