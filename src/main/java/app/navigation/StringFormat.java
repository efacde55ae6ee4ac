package app.navigation;

/**
 * Small text helpers.
 */
public final class StringFormat {
    private StringFormat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** The message followed by the value. */
    public static String format(String message, Object value) {
        return message + value;
    }

    /** Linear step: (to - from) * fraction + base; base is usually from. */
    public static float lerp(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }

    // The name of a sequential queue's state (executor.AppInitCallback.state)
    public static String stateName(int state) {
        switch (state) {
            case 1:
                return "IDLE";
            case 2:
                return "QUEUING";
            case 3:
                return "QUEUED";
            case 4:
                return "RUNNING";
            default:
                return "null";
        }
    }
}
