// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.tasks;

/** A task of the dispatcher and the queue it belongs to. */
public class QueuedTask {
    public Object queue;
}
