package ad.view.bridge;

import android.os.SystemClock;

/**
 * One heartbeat's wait for its answer: timeout ms from when it is made; remaining() is 0 once the
 * deadline has passed without an answer.
 */
public final class HeartbeatTimeout {
    public final long timeout;
    public final long start = SystemClock.uptimeMillis();
    public boolean answered;

    public HeartbeatTimeout(long timeout) {
        this.timeout = timeout;
    }

    public long delay() {
        return timeout;
    }

    public long remaining() {
        if (answered) {
            return Math.max(1L, timeout - (SystemClock.uptimeMillis() - start));
        }
        return Math.max(0L, timeout - (SystemClock.uptimeMillis() - start));
    }
}
