package call;

/** The constants of a switch over call-screen states: values(n) gives one slot per constant. */
public final class CallPlayCallback {
    private CallPlayCallback() {
    }

    public static Object[] values(int count) {
        return new Object[count];
    }
}
