package util;

public final class HashUtil {
    private HashUtil() {
    }

    /** Combines an int with an object's hash (0 for null), as 31 * hash + value. */
    public static int hash(int value, Object object) {
        return 31 * (object == null ? 0 : object.hashCode()) + value;
    }
}
