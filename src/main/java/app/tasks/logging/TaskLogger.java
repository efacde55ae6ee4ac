// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.tasks.logging;

import app.tasks.Dispatcher;
import app.tasks.QueuedTask;

import java.util.logging.Level;

/** Log lines of the task dispatcher. */
public final class TaskLogger {
    public static void log(QueuedTask task, Object queue, String message) {
        Dispatcher.logger.log(Level.FINE, queue + " " + message + ": " + task);
    }

    public static String formatTime(long nanos) {
        return (nanos / 1_000_000L) + " ms";
    }
}
