package ad.view.bridge;

/**
 * The bridge's settings object (AdSessionHolder.settings).
 */
public final class Settings {
}
