package executor;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.logging.Logger;

/**
 * A sequential queue's state, drained by DispatchRunnable kind 7 (state 1 idle, 4 running).
 */
public final class AppInitCallback {
    public static final Logger logger = Logger.getLogger(AppInitCallback.class.getName());
    public final Queue<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    public long workerRunCount;
}
