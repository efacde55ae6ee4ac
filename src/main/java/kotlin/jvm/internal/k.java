package kotlin.jvm.internal;

/** The app's own string helper: the prefix followed by the value. */
public final class k {
    private k() {
    }

    public static String k(Object value, String prefix) {
        return prefix + value;
    }
}
