package app.config;

/** Debug (dev variant) flag of the ad code; false in production. */
public final class TrackerHolder {
    public static boolean debug = false;
}
