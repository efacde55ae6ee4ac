// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.sync.task;

import app.queue.TaskQueue;
import app.sync.SyncHolder;

/** One sync, queued on its owner's queue. */
public class SyncTask implements Runnable {
    public final SyncHolder.Owner owner;
    public TaskQueue queue;

    public SyncTask(SyncHolder.Owner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
