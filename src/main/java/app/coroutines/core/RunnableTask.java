package app.coroutines.core;

import o9.F_2;

/**
 * A scheduled task that wraps a Runnable.
 */
public final class RunnableTask extends ScheduledTask {

    /**
     * The task's runnable block.
     */
    public final Runnable block;

    /**
     * Creates a new task with the given Runnable, time, and context.
     *
     * @param block   The Runnable block to execute.
     * @param time    The task's time value.
     * @param context The context in which the task will run.
     */
    public RunnableTask(Runnable block, long time, c2.l context) {
        super(time, context);
        this.block = block;
    }

    /**
     * Executes the wrapped block.
     */
    @Override
    public final void run() {
        // The finally block runs even when block throws, and the exception still propagates. If
        // context is null, the NullPointerException raised in finally replaces the original
        // exception.
        try {
            block.run();
        } finally {
            // Null check on the task context.
            context.getClass();
        }
    }

    /**
     * Returns a string representation of the task.
     *
     * @return A formatted string describing the task and its context.
     */
    @Override
    public final String toString() {
        // Example: a block of class Foo with time 5 prints as Task[Foo@, then the F_2.q result,
        // then ", 5, " and the context, then ].
        return "Task[" +
                block.getClass().getSimpleName() + "@" + F_2.q(block) + ", " +
                time + ", " +
                context +
                ']';
    }
}
