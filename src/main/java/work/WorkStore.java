package work;

import java.util.HashMap;

/**
 * Workers by work spec id, running and enqueued.
 */
public final class WorkStore {
    public final Object lock = new Object();
    public final HashMap<String, WorkerWrapper> runningWorkers = new HashMap<>();
    public final HashMap<String, WorkerWrapper> enqueuedWorkers = new HashMap<>();
}
