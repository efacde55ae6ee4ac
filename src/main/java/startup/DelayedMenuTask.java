package startup;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the app's first frame has been drawn (set once by DispatchRunnable kind 1).
 */
public final class DelayedMenuTask {
    private static final DelayedMenuTask INSTANCE = new DelayedMenuTask();
    public final AtomicBoolean drawDone = new AtomicBoolean();

    public static DelayedMenuTask getInstance() {
        return INSTANCE;
    }
}
