package app.coroutines.core;

import o9.z_2;

public final class DefaultDispatcher extends z_2 {

    /** Singleton instance of the DefaultDispatcher. */
    public static final DefaultDispatcher instance = new DefaultDispatcher();

    /**
     * Submits the block to the shared scheduler.
     *
     * @param context the coroutine context
     * @param block the block of code to execute
     */
    @Override
    public final void t(V8.k context, Runnable block) {
        // This dispatcher owns no scheduler. It hands work to the scheduler of e_2.d with k.h, and
        // the context argument is never used.
        ScheduledDispatcher dispatcher = e_2.d;
        c2.l taskContext = k.h;
        dispatcher.scheduler.b(block, taskContext, false);
    }

    /**
     * Submits the block to the shared scheduler with the last flag set.
     *
     * @param context the coroutine context
     * @param block the block of code to execute
     */
    @Override
    public final void u(V8.k context, Runnable block) {
        // Same as t, except that the flag passed to b is true.
        ScheduledDispatcher dispatcher = e_2.d;
        c2.l taskContext = k.h;
        dispatcher.scheduler.b(block, taskContext, true);
    }
}
