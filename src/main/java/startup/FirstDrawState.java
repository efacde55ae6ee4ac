package startup;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the app's first frame has been drawn (set once by DispatchRunnable kind 1).
 */
public final class FirstDrawState {
    private static final FirstDrawState INSTANCE = new FirstDrawState();
    public final AtomicBoolean drawDone = new AtomicBoolean();

    public static FirstDrawState getInstance() {
        return INSTANCE;
    }
}
