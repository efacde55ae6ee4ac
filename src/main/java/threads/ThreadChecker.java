package threads;

import android.os.Looper;

/**
 * Fails unless called on the main thread.
 */
public final class ThreadChecker {
    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
