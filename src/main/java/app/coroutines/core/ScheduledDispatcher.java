package app.coroutines.core;

import java.util.concurrent.Executor;

import o9.a0_2;

/**
 * Dispatcher that hands its blocks to its own scheduler, which also serves as its executor.
 */
public abstract class ScheduledDispatcher extends a0_2 {

    public final c_2 scheduler;

    public ScheduledDispatcher(int corePoolSize, int maxPoolSize, String name, long keepAliveTime) {
        this.scheduler = new c_2(corePoolSize, maxPoolSize, name, keepAliveTime);
    }

    /**
     * t passes false and u passes true. Both hand the block to c_2.c on this dispatcher's own
     * scheduler.
     */
    @Override
    public final void t(V8.k context, Runnable block) {
        c_2.c(scheduler, block, false, 6);
    }

    @Override
    public final void u(V8.k context, Runnable block) {
        c_2.c(scheduler, block, true, 2);
    }

    @Override
    public final Executor w() {
        // The executor is the same scheduler object, so work given to it lands in the same pool.
        return scheduler;
    }

}
