package callbacks;

/**
 * A pending callback; fail() reports that no result came.
 */
public final class CallCompletionListener {
    public Object callback;
    public boolean failed;

    public void fail() {
        failed = true;
    }
}
