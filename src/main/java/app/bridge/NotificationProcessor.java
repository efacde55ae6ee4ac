package app.bridge;

import java.util.concurrent.Executor;

/**
 * Shows workers' foreground notifications on its executor.
 */
public final class NotificationProcessor {
    public final Executor taskExecutor;

    public NotificationProcessor(Executor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }
}
