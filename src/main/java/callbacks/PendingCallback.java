package callbacks;

/**
 * A pending callback; fail() reports that no result came.
 */
public final class PendingCallback {
    public Object callback;
    public boolean failed;

    public void fail() {
        failed = true;
    }
}
