// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.queue;

import java.util.ArrayDeque;

/** A serial task queue: pending tasks run one at a time, active is the one running. */
public class TaskQueue {
    public Object pending = new ArrayDeque<Object>();
    public Object active;

    @SuppressWarnings("unchecked")
    public void scheduleNext() {
        active = ((ArrayDeque<Object>) pending).poll();
        if (active instanceof Runnable) {
            Runnable task = (Runnable) active;
            task.run();
        }
        active = null;
    }
}
