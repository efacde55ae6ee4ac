package async;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} that accepts completion listeners.
 */
public interface ListenableFuture extends Future {
    /**
     * Runs the listener on the given executor once this future is done.
     */
    void addListener(Runnable listener, Executor executor);
}
