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

    // What the launch server said: the controller's url and SHA-1, the status, and the response
    public String controllerUrl = "";
    public String controllerSha1 = "";
    public String status = "";
    public boolean controllerReady;
    public AdParams launchResponse;
    public final Paths paths = new Paths();
    public final NetworkQueue networkQueue = new NetworkQueue();
    // Keeps the controller even when the launch server disables it (a debug setting)
    public static boolean forceController;

    public String getEnvironment() {
        return "production";
    }

    // The controller to expect is the one the launch response names
    public void handleLaunchResponse(AdParams response) {
        expectedSha1 = controllerSha1;
    }

    public void shutDown() {
        active = false;
        loaded = false;
    }

    public void handleLaunchFailure() {
        retryDownload();
    }

    // Where the controller's files live: <files dir>/adc3/
    public static final class Paths {
        public String getDataDirectory() {
            return com.facebook.appevents.i_2.a_5 == null ? "" : com.facebook.appevents.i_2.a_5.getFilesDir().getAbsolutePath() + "/adc3/";
        }
    }

    // Requests waiting to go out, oldest first
    public static final class NetworkQueue {
        public final java.util.ArrayList<RequestTask> pending = new java.util.ArrayList<>();

        public synchronized void enqueue(RequestTask task) {
            pending.add(task);
        }
    }
}
