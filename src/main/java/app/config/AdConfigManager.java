package app.config;

/** Process-wide ad gate (one class for every AdConfigManager name). */
public final class AdConfigManager {
    private static AdConfigManager instance;

    public static synchronized AdConfigManager getInstance() {
        if (instance == null) {
            instance = new AdConfigManager();
        }
        return instance;
    }
}
