package app.dispatch;

import java.util.ArrayDeque;

/**
 * Tasks run by one worker at a time (ad.view.bridge.DispatchTask kind 22); the dispatcher says
 * whether the worker should yield.
 */
public final class LimitedExecutor {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final Dispatcher dispatcher;

    public LimitedExecutor(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public synchronized Runnable nextTask() {
        return queue.poll();
    }

    public interface Dispatcher {
        boolean needsDispatch(LimitedExecutor executor);

        void dispatch(LimitedExecutor executor, Runnable worker);
    }
}
