package scheduling;

import common.WorkSpec;

/**
 * Hands work specs to its scheduler (DispatchRunnable kind 10).
 */
public final class WorkScheduler {
    public static final String TAG = "WorkScheduler";
    public final Scheduler scheduler;

    public WorkScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public interface Scheduler {
        void schedule(WorkSpec... specs);
    }
}
