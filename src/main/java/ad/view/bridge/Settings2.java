package ad.view.bridge;

import java.util.ArrayList;

/** The bridge's log level (set by the controller) and its queued log entries. */
public final class Settings2 {
    public static int logLevel;
    public final ArrayList<QueuedEntry> entries = new ArrayList<>();
}
