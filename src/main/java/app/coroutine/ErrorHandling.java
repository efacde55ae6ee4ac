package app.coroutine;

import android.util.Log;

/** Reports a task's failure that nothing else handles. */
public final class ErrorHandling {
    private ErrorHandling() {
    }

    public static void handleException(Object context, Throwable error) {
        Log.e("ErrorHandling", "Unhandled exception in " + context, error);
    }
}
