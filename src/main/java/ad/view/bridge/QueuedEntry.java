package ad.view.bridge;

/** One queued log entry. */
public final class QueuedEntry {
    public final String message;

    public QueuedEntry(String message) {
        this.message = message;
    }
}
