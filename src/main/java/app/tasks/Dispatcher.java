// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.tasks;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/** Runs queued tasks on its backend executor. */
public class Dispatcher {
    public static final Logger logger = Logger.getLogger(Dispatcher.class.getName());
    public final ArrayDeque<QueuedTask> tasks = new ArrayDeque<>();
    public Backend backend = new Backend();

    public QueuedTask pollTask() {
        return tasks.poll();
    }

    public static void runTask(Dispatcher dispatcher, QueuedTask task) {
    }

    public static class Backend {
        public Object executor;
    }
}
