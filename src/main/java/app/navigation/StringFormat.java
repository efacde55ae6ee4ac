package app.navigation;

/** Small string and number helpers. */
public final class StringFormat {
    private StringFormat() {
    }

    /** The prefix followed by the value. */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** The message followed by the value. */
    public static String format(String message, Object value) {
        return message + value;
    }

    /** Linear step: (to - from) * fraction + base; base is usually from. */
    public static float lerp(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
