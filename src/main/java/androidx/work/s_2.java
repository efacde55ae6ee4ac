package androidx.work;

import android.util.Log;

/**
 * The app's own work logger: a (debug), b (warning), c (error); a holds the lowest level logged.
 */
public final class s_2 {
    private static final s_2 INSTANCE = new s_2();
    public int a = Log.INFO;

    public static s_2 d() {
        return INSTANCE;
    }

    public void a(String tag, String message) {
        if (a <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void b(String tag, String message) {
        if (a <= Log.WARN) {
            Log.w(tag, message);
        }
    }

    public void c(String tag, String message, Throwable throwable) {
        if (a <= Log.ERROR) {
            Log.e(tag, message, throwable);
        }
    }
}
