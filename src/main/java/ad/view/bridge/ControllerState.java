package ad.view.bridge;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The controller's launch: the SHA-1 its file must have, whether it is loaded and active, and the
 * sessions and ad views to wait for before it may be replaced.
 */
public class ControllerState {
    public String expectedSha1 = "";
    public boolean loaded;
    public boolean active;
    public int pendingCount;
    public int downloadAttempts;
    public boolean pendingDone;
    public final SessionManager sessionManager = new SessionManager();

    public void onAllPendingDone() {
        pendingDone = true;
    }

    public void retryDownload() {
        downloadAttempts++;
    }

    public static final class SessionManager {
        public final ConcurrentHashMap<String, AdSession> sessions = new ConcurrentHashMap<>();
        public final ConcurrentHashMap<String, AdViewContainer> adViews = new ConcurrentHashMap<>();
    }
}
