// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.cache.task;

import app.cache.CacheHolder;
import app.queue.TaskQueue;

/** One cache write, queued on its owner's queue. */
public class CacheTask implements Runnable {
    public final CacheHolder.Owner owner;
    public TaskQueue queue;

    public CacheTask(CacheHolder.Owner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
