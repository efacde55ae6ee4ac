package ad.view.bridge;

import java.util.ArrayList;

/** Messages waiting for the controller's launch; flush sends them in order. */
public final class MessageQueue {
    public static final ArrayList<AdMessage> pending = new ArrayList<>();

    private MessageQueue() {
    }

    public static void flush() {
        ArrayList<AdMessage> toSend;
        synchronized (pending) {
            toSend = new ArrayList<>(pending);
            pending.clear();
        }
        for (AdMessage message : toSend) {
            message.send();
        }
    }
}
