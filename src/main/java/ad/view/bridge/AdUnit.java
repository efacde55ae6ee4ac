package ad.view.bridge;

/**
 * An ad unit of the bridge (AdViewRegistry.adUnits), with its measurement manager if any.
 */
public final class AdUnit {
    public OmidManager omidManager;

    public OmidManager getOmidManager() {
        return omidManager;
    }
}
