package queue;

import work.Dispatcher;

/** The listener queued for a dispatcher. */
public class ListenerImpl extends Listener {
    public final Dispatcher dispatcher;

    public ListenerImpl(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
