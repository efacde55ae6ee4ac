package o9;

/** The app's own debug-string helper. */
public final class F_2 {
    private F_2() {
    }

    /** An object's identity hash in hex, as debug strings show it. */
    public static String q(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
