package app.coroutines.core;

public abstract class ScheduledTask implements Runnable {

    /**
     * Both fields are public and non-final, so holders may reassign time and context after
     * construction.
     */
    public long time;

    /**
     * The context in which the task will be executed.
     */
    public c2.l context;

    public ScheduledTask(long time, c2.l context) {
        this.time = time;
        this.context = context;
    }

}
