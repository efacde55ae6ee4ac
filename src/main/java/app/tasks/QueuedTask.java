// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.tasks;

import java.util.concurrent.Executor;

/**
 * A task of the dispatcher and the queue it belongs to. A serial queue (PackedState kind 7)
 * starts it on its executor.
 */
public class QueuedTask implements Runnable {
    public Object queue;

    @Override
    public void run() {
    }

    public void executeOnExecutor(Executor executor) {
        executor.execute(this);
    }
}
