package ad.view.bridge;

import java.util.HashMap;
import java.util.Map;

import app.mediation.RewardedAdRouter;
import h6.AdSessionTable;
import registry.AdViewRegistry;

/**
 * The web ad bridge's state (com.facebook.appevents.i_2.e()): its message bridge, ad manager,
 * device info, storage, log and heartbeat settings.
 */
public final class AdSessionHolder {
    public final HashMap<Integer, AdWebView> webViewModules = new HashMap<>();
    public final Map<String, Object> omidSessions = new HashMap<>();
    public final RewardedAdRouter rewardRouter = new RewardedAdRouter();
    public final Settings settings = new Settings();
    public final LaunchStatus launchStatus = new LaunchStatus();
    public long heartbeatInterval = 10000L;
    // How long the controller may take to answer a heartbeat, ms
    public long heartbeatConfig = 5000L;
    public boolean paused;
    /** The session timeout TaskRunner re-arms when the options change (15 s). */
    public final SessionTimer sessionTimer = new SessionTimer();
    public boolean disabled;
    // Whether the native modules' handlers are registered (ControllerModule.initialize)
    public boolean started;
    public AdSessionInfo sessionData;

    private final ModuleRegistry bridge = new ModuleRegistry();
    private final AdViewRegistry adViewRegistry = new AdViewRegistry();
    private final InfoCollector infoCollector = new InfoCollector();
    private final AdStorage storage = new AdStorage();
    private final SessionLog log = new SessionLog();
    private final AdSessionTable sessions = new AdSessionTable();

    public ModuleRegistry bridge() {
        return bridge;
    }

    public AdViewRegistry getAdViewRegistry() {
        return adViewRegistry;
    }

    public InfoCollector getInfoCollector() {
        return infoCollector;
    }

    public AdStorage getStorage() {
        return storage;
    }

    public SessionLog getLog() {
        return log;
    }

    public AdSessionTable getSessions() {
        return sessions;
    }

    public void disable() {
        disabled = true;
    }

    // The controller stopped answering the heartbeat: it no longer counts as active
    public void onHeartbeatTimeout() {
        launchStatus.active = false;
    }

    public static final class LaunchStatus {
        public boolean active;
    }
}
