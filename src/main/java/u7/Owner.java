package u7;

/** The app's own measurement owner kinds: who reports the ad's events. */
public enum Owner {
    NATIVE,
    JAVASCRIPT,
    NONE
}
